package app.data.repository

/** The inbox rows' name for the per-sender request registry they share. */
typealias MessageClient<T> = RequestRegistry<T>
