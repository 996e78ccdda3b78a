package com.mellatix.mobile.fastfood.restaurant.pos;

public class SalesByMonthPrd extends PocketClinicalBaseActivity {}
