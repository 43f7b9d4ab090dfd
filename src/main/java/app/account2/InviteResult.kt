package app.account2

/** Outcome of creating a team invite; [InviteOk] carries the invite. */
interface InviteResult
