package com.mellatix.mobile.fastfood.restaurant.pos;

public class SalesByDate extends PocketClinicalBaseActivity {}
