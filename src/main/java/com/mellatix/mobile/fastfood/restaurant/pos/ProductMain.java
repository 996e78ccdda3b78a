package com.mellatix.mobile.fastfood.restaurant.pos;

public class ProductMain extends PocketClinicalBaseActivity {}
