package com.pelvevex.watchify.DashboardActivity.Adapter

import com.pelvevex.watchify.DashboardActivity.Fragments.CollectionItem
import com.pelvevex.watchify.R

/**
 * The collections as a vertical list (ViewAll's CollectionActivity).
 */
class CollectionAdapterVertical(list: List<CollectionItem>) : CollectionAdapter(list, R.layout.item_collection_vertical)
