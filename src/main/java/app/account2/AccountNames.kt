package app.account2

/** The account calls (login, phone code, store switch) are written against this name: they are AuthRepository's. */
typealias AccountRepository = AuthRepository

/** The team calls (store rename) run on the team screens' repository. */
typealias TeamRepository = SyncRepository
