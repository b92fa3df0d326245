/*
 * Who the conversation kit speaks for: nobody yet (anonymous), or a user that was created or
 * logged in. Each state knows how to count the user's unread messages; an existing user also
 * knows how to fetch itself again from the service.
 */
package zendesk.conversationkit.android.internal

import app.conversation.model.User
import zendesk.conversationkit.android.Either
import zendesk.conversationkit.android.Failure

sealed class AuthState

class AnonymousAuthState(val unreadFetcher: UnreadFetcher) : AuthState()

class AuthenticatedAuthState(
    val user: User,
    val unreadFetcher: UnreadFetcher,
    val fetchUserFn: FetchUserFn?,
) : AuthState()

fun interface UnreadFetcher {
    suspend fun fetch(): Either<Failure, Int?>
}

fun interface UserFetcher {
    suspend fun fetchUser(): User?
}

class FetchUserFn(val fetcher: UserFetcher?)
