package app.leaderboard.args

import androidx.recyclerview.widget.ListAdapter

/** Replaces the adapter's list with items (the screens' setItems calls). */
fun <T> ListAdapter<T, *>.setItems(items: List<T>?) = submitList(items)
