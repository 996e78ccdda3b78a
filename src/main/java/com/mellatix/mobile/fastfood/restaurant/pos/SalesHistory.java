package com.mellatix.mobile.fastfood.restaurant.pos;

public class SalesHistory extends PocketClinicalBaseActivity {}
