package com.pelvevex.watchify.DetailPageActivity.Collection.Adapter

import com.pelvevex.watchify.DashboardActivity.Adapter.CollectionAdapter
import com.pelvevex.watchify.DashboardActivity.Fragments.CollectionItem
import com.pelvevex.watchify.R

/**
 * The collections as the Library tab lists them.
 */
class CollectionListAdapter(list: ArrayList<CollectionItem>) : CollectionAdapter(list, R.layout.item_collection_list)
