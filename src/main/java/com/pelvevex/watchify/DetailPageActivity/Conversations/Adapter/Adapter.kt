package com.pelvevex.watchify.DetailPageActivity.Conversations.Adapter

/**
 * Private to this file; the two values must differ to tell post kinds apart.
 */
private const val POST_TYPE_DESC = 0
private const val POST_TYPE_IMAGE = 1
