/*
 * Declares the Retrofit chat service as three POST calls: fetching a chat token, joining a channel
 * and leaving a channel. Each call sends a ChatApiParam as the request body and returns an RxJava
 * Observable.
 */
package com.zenridor.shillaLive.model.network.api;

import com.zenridor.shillaLive.model.network.domain.chat.ChatApiParam;
import com.zenridor.shillaLive.model.network.response.chat.ChatAuthResponse;
import com.zenridor.shillaLive.model.network.response.chat.ChatBaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatAPI {
    String API_PARAM_CHAT_TOKEN = "chatToken";
    String API_PARAM_USER_KEY = "userKey";
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * Answers with ChatAuthResponse, while the two channel calls share ChatBaseResponse.
     */
    @POST("/user/auth")
    public abstract Observable<ChatAuthResponse> getChatToken(@Body ChatApiParam apiParam);
    
    @POST("/channel/joinChannel")
    Observable<ChatBaseResponse> joinChatChannel(@Body ChatApiParam apiParam);

    @POST("/channel/leaveChannel")
    Observable<ChatBaseResponse> leaveChannel(@Body ChatApiParam apiParam);

    /**
     * Repeats the two key-name constants declared above. COMPANION points to its single instance.
     */
    public static final class Companion {
        public static final String API_PARAM_CHAT_TOKEN = "chatToken";
        public static final String API_PARAM_USER_KEY = "userKey";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
