package com.mellatix.mobile.fastfood.restaurant.pos;

public class SalesByCategoryPrd extends PocketClinicalBaseActivity {}
