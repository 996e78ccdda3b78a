package com.mellatix.mobile.fastfood.restaurant.pos;

public class SalesByMonth extends PocketClinicalBaseActivity {}
