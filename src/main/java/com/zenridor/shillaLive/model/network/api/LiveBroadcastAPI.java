/*
 * Declares the Retrofit service for a live broadcast. Its calls fetch broadcast info, start and
 * close streaming, list products, mark a product live, toggle event display, read a code, and
 * report streaming state and device info. Most calls are form-encoded POSTs keyed by the
 * contentsNo field. The streaming-state and device reports instead send a whole object as the
 * body. Every call returns an RxJava Observable, so the request goes out only when something
 * subscribes.
 */
package com.zenridor.shillaLive.model.network.api;

import com.zenridor.shillaLive.model.network.domain.CheckContentCDInfo;
import com.zenridor.shillaLive.model.network.domain.DeviceInfo;
import com.zenridor.shillaLive.model.network.domain.StreamingInfo;
import com.zenridor.shillaLive.model.network.response.BaseResponse;
import com.zenridor.shillaLive.model.network.response.LiveSendEndResponse;
import com.zenridor.shillaLive.model.network.response.LiveSendInfoResponse;
import com.zenridor.shillaLive.model.network.response.LiveSendStartResponse;
import com.zenridor.shillaLive.model.network.response.ProdListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveBroadcastAPI {
  /**
   * Holds the same key string as API_PARAM_EVENT_NO.
   */
  String API_PARAM_ = "eventNo";
  String API_PARAM_CONTENT_NO = "contentsNo";
  String API_PARAM_EVENT_NO = "eventNo";
  String API_PARAM_EVENT_SHOW_YN = "eventShowYn";
  String API_PARAM_LIVE_YN = "liveYn";
  String API_PARAM_PROD_ID = "prodId";
  String API_PARAM_PUID = "puid";
  String API_PARAM_RPREASON = "rpReason";
  String API_PARAM_RPREASON_CD = "rpReason_Cd";
  Companion COMPANION = Companion.$$INSTANCE;

  @FormUrlEncoded
  @POST("/api/getLiveInfo")
  Observable<LiveSendInfoResponse> getLiveSendInfo(@Field("contentsNo") String contentsNo);

  /**
   * Method names and server paths differ here and in the next two calls (setLiveSendStart posts to
   * getLiveStreamingOn), so match calls by path rather than by name.
   */
  @FormUrlEncoded
  @POST("/api/getLiveStreamingOn")
  Observable<LiveSendStartResponse> setLiveSendStart(@Field("contentsNo") String contentsNo);

  @FormUrlEncoded
  @POST("/api/getLiveClose")
  Observable<LiveSendEndResponse> setLiveSendEnd(@Field("contentsNo") String contentsNo);

  /**
   * Sends eventShowYn exactly as the caller passes it; nothing here limits it to particular
   * values.
   */
  @FormUrlEncoded
  @POST("/api/updateEventCd")
  Observable<BaseResponse> updateEventCd(@Field("contentsNo") String contentsNo, @Field("eventShowYn") String eventShowYn);

  @FormUrlEncoded
  @POST("/api/getProdList")
  Observable<ProdListResponse> getLiveProductList(@Field("contentsNo") String contentsNo);

  @FormUrlEncoded
  @POST("/api/getLiveOn")
  Observable<BaseResponse> setProdLiveOn(@Field("contentsNo") String contentsNo, @Field("prodId") String prodId);

  /**
   * Not form-encoded, so the whole StreamingInfo becomes the body. Under Gson conversion its
   * SerializedName annotations set the key names.
   */
  @POST("/api/setLiveStreamingState")
  Observable<BaseResponse> setLiveStreamingState(@Body StreamingInfo info);

    /**
     * Like the call above, DeviceInfo is converted as a whole request body rather than as form
     * fields.
     */
    @POST("/api/setLiveDeviceInfo")
  Observable<BaseResponse> setLiveDeviceInfo(@Body DeviceInfo info);

  /**
   * The response is parsed into the domain class CheckContentCDInfo, not into a class from the
   * response package.
   */
  @FormUrlEncoded
  @POST("/api/getLiveCd")
  Observable<CheckContentCDInfo> getLiveCd(@Field("contentsNo") String contentsNo);

    /**
     * Repeats the interface's key constants. Here API_PARAM_ is set from API_PARAM_EVENT_NO.
     */
    public static final class Companion {
        public static final String API_PARAM_CONTENT_NO = "contentsNo";
        public static final String API_PARAM_EVENT_SHOW_YN = "eventShowYn";
        public static final String API_PARAM_EVENT_NO = "eventNo";
        public static final String API_PARAM_PROD_ID = "prodId";
        public static final String API_PARAM_LIVE_YN = "liveYn";
        public static final String API_PARAM_RPREASON_CD = "rpReason_Cd";
        public static final String API_PARAM_RPREASON = "rpReason";
        public static final String API_PARAM_PUID = "puid";
        public static final String API_PARAM_ = API_PARAM_EVENT_NO;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
