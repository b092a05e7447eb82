package com.beldavik.old.main.account.presentation.view

import app.navigation.WebViewDirections
import app.profile.ProfileViewModel
import com.beldavik.old.core.presentation.helper.AccountFeed

/** The feed's cards, in the order AccountFeed.getItems builds them. */
internal val AccountFeed.items: List<AccountFeed.FeedItem2> get() = getItems()

/** Re-emitting the user id reloads the user and the feed. */
internal val ProfileViewModel.refreshTrigger get() = userIdInput

/** The directions' arguments, put into the Bundle when navigating. */
@Suppress("UNCHECKED_CAST")
internal val WebViewDirections.argumentMap: HashMap<String, Any?> get() = arguments as HashMap<String, Any?>
