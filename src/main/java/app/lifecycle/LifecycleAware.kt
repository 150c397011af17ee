package app.lifecycle

import androidx.lifecycle.LifecycleObserver

/** A view model that its screen adds as an observer of the screen's lifecycle. */
interface LifecycleAware : LifecycleObserver
