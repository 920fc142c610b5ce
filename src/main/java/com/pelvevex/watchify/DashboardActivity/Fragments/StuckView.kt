/*
 * Pairs an integer id with an integer image resource id.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

data class StuckView(val id:Int,val imageResId:Int)
