/*
 * Chat data source whose methods all return untyped Object; both message loaders take the same
 * timestamp, type, c_2 and GuideContext arguments, and only deleteMessage takes no c_2.
 */
package app.chat;

import annotations.DataClassAnnotation;

import kotlin.coroutines.c_2;

import guide.GuideContext;

@DataClassAnnotation
public interface ChatRepository {

    Object loadMessages(long startTimeStamp, String cType,
                        c_2 c, GuideContext guide);

    Object deleteMessage(String messageId);

    Object fetchUser(String userId, c_2 c);

    Object loadOlderMessages(long startTimeStamp, String cType,
                             c_2 c, GuideContext guide);
}
