package app.core

import android.content.Context
import app.startup.App

/** The application context, for code that has no other. */
val appContext: Context get() = App.context
