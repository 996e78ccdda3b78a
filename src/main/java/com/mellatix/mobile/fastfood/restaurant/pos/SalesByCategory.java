package com.mellatix.mobile.fastfood.restaurant.pos;

public class SalesByCategory extends PocketClinicalBaseActivity {}
