/*
 * Declares the Retrofit service for the backend. Each method is a Kotlin suspend function (the
 * trailing Continuation) whose annotation gives the HTTP verb and a path relative to the client's
 * base URL, and whose result is wrapped in an ApiEnvelope. Path arguments fill the braces in the
 * route, Query arguments become URL parameters, and Body arguments are serialized as the request
 * body. AuthInterceptor compares the anonymous, phone-code and refresh routes against the encoded
 * path with a leading slash, so renaming those routes changes which requests carry a token or
 * trigger a refresh.
 */
package app.auth;

import okhttp3.MultipartBody.Part;

import com.cyrorio.cyravia.data.remote.dto.AccountDeleteRequest;
import com.cyrorio.cyravia.data.remote.dto.AccountPasswordRequest;
import com.cyrorio.cyravia.data.remote.dto.AccountPhoneBindRequest;
import com.cyrorio.cyravia.data.remote.dto.AccountPhoneChangeRequest;
import com.cyrorio.cyravia.data.remote.dto.AdConfigDto;
import com.cyrorio.cyravia.data.remote.dto.AdStateDto;
import com.cyrorio.cyravia.data.remote.dto.AnonymousLoginRequest;
import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope;
import com.cyrorio.cyravia.data.remote.dto.ArchiveImageResponse;
import com.cyrorio.cyravia.data.remote.dto.ArchiveLookupResponse;
import com.cyrorio.cyravia.data.remote.dto.ContributionStatusResponse;
import com.cyrorio.cyravia.data.remote.dto.ContributionSubmitRequest;
import com.cyrorio.cyravia.data.remote.dto.ContributionSubmitResponse;
import com.cyrorio.cyravia.data.remote.dto.CreateStoreRequest;
import com.cyrorio.cyravia.data.remote.dto.EntitlementResponseDto;
import com.cyrorio.cyravia.data.remote.dto.FeedbackCreateRequestDto;
import com.cyrorio.cyravia.data.remote.dto.FeedbackCreatedDto;
import com.cyrorio.cyravia.data.remote.dto.FeedbackItemDto;
import com.cyrorio.cyravia.data.remote.dto.FileUploadResponse;
import com.cyrorio.cyravia.data.remote.dto.InviteResponse;
import com.cyrorio.cyravia.data.remote.dto.JoinStoreRequest;
import com.cyrorio.cyravia.data.remote.dto.LoginResponse;
import com.cyrorio.cyravia.data.remote.dto.MemberResponse;
import com.cyrorio.cyravia.data.remote.dto.PasswordLoginRequest;
import com.cyrorio.cyravia.data.remote.dto.PayOrderCreateRequestDto;
import com.cyrorio.cyravia.data.remote.dto.PayOrderCreatedDto;
import com.cyrorio.cyravia.data.remote.dto.PhoneClaimRequest;
import com.cyrorio.cyravia.data.remote.dto.PhoneClaimResponse;
import com.cyrorio.cyravia.data.remote.dto.PhoneCodeRequest;
import com.cyrorio.cyravia.data.remote.dto.PhoneCodeResponse;
import com.cyrorio.cyravia.data.remote.dto.PlanConfigDto;
import com.cyrorio.cyravia.data.remote.dto.QuotaReportRequestDto;
import com.cyrorio.cyravia.data.remote.dto.QuotaStatusDto;
import com.cyrorio.cyravia.data.remote.dto.RedeemRequestDto;
import com.cyrorio.cyravia.data.remote.dto.RefreshRequest;
import com.cyrorio.cyravia.data.remote.dto.StockAdjustmentPageDto;
import com.cyrorio.cyravia.data.remote.dto.StocktakeDetailResponse;
import com.cyrorio.cyravia.data.remote.dto.StocktakePageResponse;
import com.cyrorio.cyravia.data.remote.dto.StocktakeSubmitRequest;
import com.cyrorio.cyravia.data.remote.dto.StocktakeSubmitResponse;
import com.cyrorio.cyravia.data.remote.dto.StoreResponse;
import com.cyrorio.cyravia.data.remote.dto.StoreSwitchResponse;
import com.cyrorio.cyravia.data.remote.dto.SyncPullResponse;
import com.cyrorio.cyravia.data.remote.dto.SyncPushRequest;
import com.cyrorio.cyravia.data.remote.dto.SyncPushResult;
import com.cyrorio.cyravia.data.remote.dto.UpdateProfileRequest;
import com.cyrorio.cyravia.data.remote.dto.UpdateStoreRequest;
import com.cyrorio.cyravia.data.remote.dto.UserProfileResponse;
import com.cyrorio.cyravia.data.remote.dto.WechatBindRequest;
import com.cyrorio.cyravia.data.remote.dto.WechatLoginRequest;

import java.util.List;

public interface CyraViaApi {
    /**
     * Account deletion is a POST with a request body, not a DELETE like the store calls below; the
     * reply data is left as a raw JsonElement.
     */
    @retrofit2.http.POST("api/v1/account/delete")
    Object deleteAccount(@retrofit2.http.Body AccountDeleteRequest accountDeleteRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<com.google.gson.JsonElement>> continuation);

    /**
     * The store id fills the path, and the reply data stays an untyped JsonElement, as with the
     * other DELETE calls.
     */
    @retrofit2.http.DELETE("api/v1/stores/{id}")
    Object deleteStore(@retrofit2.http.Path("id") long id, kotlin.coroutines.Continuation<? super ApiEnvelope<com.google.gson.JsonElement>> continuation);

    /**
     * The literal segment me stands for the caller, so no member id is sent; the caller is known
     * only from the bearer token.
     */
    @retrofit2.http.DELETE("api/v1/stores/{id}/members/me")
    Object leaveStoreSelf(@retrofit2.http.Path("id") long id, kotlin.coroutines.Continuation<? super ApiEnvelope<com.google.gson.JsonElement>> continuation);

    /**
     * Takes two path ids: id is the store and mid is the member to remove. Swapping them sends a
     * different URL without any type error, since both are long.
     */
    @retrofit2.http.DELETE("api/v1/stores/{id}/members/{mid}")
    Object removeStoreMember(@retrofit2.http.Path("id") long id, @retrofit2.http.Path("mid") long mid, kotlin.coroutines.Continuation<? super ApiEnvelope<com.google.gson.JsonElement>> continuation);

    /**
     * Takes no arguments, so the account is known only from the Authorization header that
     * AuthInterceptor adds.
     */
    @retrofit2.http.DELETE("api/v1/account/wechat")
    Object unbindWechat(kotlin.coroutines.Continuation<? super ApiEnvelope<com.google.gson.JsonElement>> continuation);

    /**
     * Replies with a LoginResponse rather than plain JSON, the same type as the login, bind and
     * change-phone calls.
     */
    @retrofit2.http.POST("api/v1/account/password")
    Object setPassword(@retrofit2.http.Body AccountPasswordRequest accountPasswordRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * One of the two paths that AuthInterceptor sends without a bearer token.
     */
    @retrofit2.http.POST("api/v1/auth/anonymous")
    Object loginAnonymous(@retrofit2.http.Body AnonymousLoginRequest anonymousLoginRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * AuthInterceptor never starts a refresh from this path's own response, which keeps refresh
     * failures from looping back here.
     */
    @retrofit2.http.POST("api/v1/auth/refresh")
    Object refreshToken(@retrofit2.http.Body RefreshRequest refreshRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * A PUT with the whole profile request as its body; it replies with a UserProfileResponse, the
     * same type getUserProfile reads.
     */
    @retrofit2.http.PUT("api/v1/user/profile")
    Object updateUserProfile(@retrofit2.http.Body UpdateProfileRequest updateProfileRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<UserProfileResponse>> continuation);

    /**
     * Binding WeChat replies with a LoginResponse, like the phone bind and change calls.
     */
    @retrofit2.http.POST("api/v1/account/wechat/bind")
    Object bindWechat(@retrofit2.http.Body WechatBindRequest wechatBindRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * Phone binding sends the request DTO as the body and replies with a LoginResponse.
     */
    @retrofit2.http.POST("api/v1/account/phone/bind")
    Object bindPhone(@retrofit2.http.Body AccountPhoneBindRequest accountPhoneBindRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * Changing the phone also replies with a LoginResponse, the same type as binding.
     */
    @retrofit2.http.POST("api/v1/account/phone/change")
    Object changePhone(@retrofit2.http.Body AccountPhoneChangeRequest accountPhoneChangeRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * Password login replies with a PhoneClaimResponse, the same type as phone claim and WeChat
     * login, and not a LoginResponse.
     */
    @retrofit2.http.POST("api/v1/auth/password/login")
    Object loginWithPassword(@retrofit2.http.Body PasswordLoginRequest passwordLoginRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<PhoneClaimResponse>> continuation);

    /**
     * Phone claim shares its reply type with password login and WeChat login.
     */
    @retrofit2.http.POST("api/v1/auth/phone/claim")
    Object claimPhone(@retrofit2.http.Body PhoneClaimRequest phoneClaimRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<PhoneClaimResponse>> continuation);

    /**
     * The other path sent without a bearer token, so a code can be requested with no session
     * stored.
     */
    @retrofit2.http.POST("api/v1/auth/phone/code")
    Object requestPhoneCode(@retrofit2.http.Body PhoneCodeRequest phoneCodeRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<PhoneCodeResponse>> continuation);

    /**
     * WeChat login replies with a PhoneClaimResponse, like the other login routes under auth.
     */
    @retrofit2.http.POST("api/v1/auth/wechat/login")
    Object loginWechat(@retrofit2.http.Body WechatLoginRequest wechatLoginRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<PhoneClaimResponse>> continuation);

    /**
     * The contribution DTO is sent as a JSON body; its status is read later through
     * getContributionStatus by barcode.
     */
    @retrofit2.http.POST("api/v1/archive/contribution")
    Object submitContribution(@retrofit2.http.Body ContributionSubmitRequest contributionSubmitRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<ContributionSubmitResponse>> continuation);

    /**
     * The stocktake is submitted as a body; later reads go through listStocktakes and
     * getStocktakeDetail.
     */
    @retrofit2.http.POST("api/v1/stocktakes")
    Object submitStocktake(@retrofit2.http.Body StocktakeSubmitRequest stocktakeSubmitRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<StocktakeSubmitResponse>> continuation);

    /**
     * The barcode is sent as a query parameter rather than a path segment, as in the other archive
     * calls.
     */
    @retrofit2.http.GET("api/v1/archive/contribution/status")
    Object getContributionStatus(@retrofit2.http.Query("barcode") String barcode, kotlin.coroutines.Continuation<? super ApiEnvelope<ContributionStatusResponse>> continuation);

    /**
     * Takes a barcode query; the reply type is ArchiveImageResponse.
     */
    @retrofit2.http.GET("api/v1/archive/image")
    Object getArchiveImage(@retrofit2.http.Query("barcode") String barcode, kotlin.coroutines.Continuation<? super ApiEnvelope<ArchiveImageResponse>> continuation);

    /**
     * Looks up an archive entry by barcode as a query parameter.
     */
    @retrofit2.http.GET("api/v1/archive/lookup")
    Object lookupArchive(@retrofit2.http.Query("barcode") String barcode, kotlin.coroutines.Continuation<? super ApiEnvelope<ArchiveLookupResponse>> continuation);

    /**
     * A plain GET with no parameters; identity comes only from the auth header.
     */
    @retrofit2.http.GET("api/v1/commerce/ad-config")
    Object getAdConfig(kotlin.coroutines.Continuation<? super ApiEnvelope<AdConfigDto>> continuation);

    /**
     * Its reply type, AdStateDto, is also what claimReward returns.
     */
    @retrofit2.http.GET("api/v1/commerce/ad-state")
    Object getAdState(kotlin.coroutines.Continuation<? super ApiEnvelope<AdStateDto>> continuation);

    /**
     * reward fills the path and transId becomes a query parameter; the reply is an AdStateDto,
     * like getAdState.
     */
    @retrofit2.http.POST("api/v1/commerce/rewards/{reward}/claim")
    Object claimReward(@retrofit2.http.Path("reward") String reward, @retrofit2.http.Query("transId") String transId, kotlin.coroutines.Continuation<? super ApiEnvelope<AdStateDto>> continuation);

    /**
     * day is a query string; a null day is left out of the URL by Retrofit.
     */
    @retrofit2.http.GET("api/v1/commerce/entitlements")
    Object getEntitlements(@retrofit2.http.Query("day") String day, kotlin.coroutines.Continuation<? super ApiEnvelope<EntitlementResponseDto>> continuation);

    /**
     * A parameterless GET for the plan configuration.
     */
    @retrofit2.http.GET("api/v1/commerce/plan-config")
    Object getPlanConfig(kotlin.coroutines.Continuation<? super ApiEnvelope<PlanConfigDto>> continuation);

    /**
     * The order request is the JSON body; the reply is a PayOrderCreatedDto.
     */
    @retrofit2.http.POST("api/v1/commerce/orders")
    Object createOrder(@retrofit2.http.Body PayOrderCreateRequestDto payOrderCreateRequestDto, kotlin.coroutines.Continuation<? super ApiEnvelope<PayOrderCreatedDto>> continuation);

    /**
     * feature fills the path, while transId and day go into the query; the reply type is shared
     * with the other quota calls.
     */
    @retrofit2.http.POST("api/v1/commerce/quotas/{feature}/boost-fallback")
    Object boostQuotaFallback(@retrofit2.http.Path("feature") String feature, @retrofit2.http.Query("transId") String transId, @retrofit2.http.Query("day") String day, kotlin.coroutines.Continuation<? super ApiEnvelope<QuotaStatusDto>> continuation);

    /**
     * Same path pattern as boost-fallback but without transId; day is optional in the query.
     */
    @retrofit2.http.POST("api/v1/commerce/quotas/{feature}/boost")
    Object boostQuota(@retrofit2.http.Path("feature") String feature, @retrofit2.http.Query("day") String day, kotlin.coroutines.Continuation<? super ApiEnvelope<QuotaStatusDto>> continuation);

    /**
     * A POST to the quota's debug-reset route, keyed by feature in the path and day in the query.
     */
    @retrofit2.http.POST("api/v1/commerce/quotas/{feature}/debug-reset")
    Object debugResetQuota(@retrofit2.http.Path("feature") String feature, @retrofit2.http.Query("day") String day, kotlin.coroutines.Continuation<? super ApiEnvelope<QuotaStatusDto>> continuation);

    /**
     * Combines a path, a JSON body and a query parameter: Retrofit builds the URL from feature and
     * day and serializes the DTO as the body.
     */
    @retrofit2.http.POST("api/v1/commerce/quotas/{feature}/report")
    Object reportQuota(@retrofit2.http.Path("feature") String feature, @retrofit2.http.Body QuotaReportRequestDto quotaReportRequestDto, @retrofit2.http.Query("day") String day, kotlin.coroutines.Continuation<? super ApiEnvelope<QuotaStatusDto>> continuation);

    /**
     * Redeeming replies with an EntitlementResponseDto, the same type getEntitlements returns,
     * with day as an optional query.
     */
    @retrofit2.http.POST("api/v1/commerce/redeem")
    Object redeemCode(@retrofit2.http.Body RedeemRequestDto redeemRequestDto, @retrofit2.http.Query("day") String day, kotlin.coroutines.Continuation<? super ApiEnvelope<EntitlementResponseDto>> continuation);

    /**
     * The envelope's data is a List, so an empty list and a missing list are different outcomes.
     */
    @retrofit2.http.GET("api/v1/feedback")
    Object listFeedback(kotlin.coroutines.Continuation<? super ApiEnvelope<List<FeedbackItemDto>>> continuation);

    /**
     * Posts the feedback DTO and gets back a FeedbackCreatedDto rather than a full item.
     */
    @retrofit2.http.POST("api/v1/feedback")
    Object createFeedback(@retrofit2.http.Body FeedbackCreateRequestDto feedbackCreateRequestDto, kotlin.coroutines.Continuation<? super ApiEnvelope<FeedbackCreatedDto>> continuation);

    /**
     * Reads one feedback item by the numeric id in the path.
     */
    @retrofit2.http.GET("api/v1/feedback/{id}")
    Object getFeedback(@retrofit2.http.Path("id") long id, kotlin.coroutines.Continuation<? super ApiEnvelope<FeedbackItemDto>> continuation);

    /**
     * The only method with a second annotation and with an argument of type Part instead of a
     * request DTO.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("api/v1/files/image")
    Object uploadImage(@retrofit2.http.Part Part image, kotlin.coroutines.Continuation<? super ApiEnvelope<FileUploadResponse>> continuation);

    /**
     * since is sent as a query string; a null since is left out of the URL by Retrofit.
     */
    @retrofit2.http.GET("api/v1/sync/pull")
    Object pullSync(@retrofit2.http.Query("since") String since, kotlin.coroutines.Continuation<? super ApiEnvelope<SyncPullResponse>> continuation);

    /**
     * The reply is a list of SyncPushResult rather than one result, so the outcome of each pushed
     * item comes back separately.
     */
    @retrofit2.http.POST("api/v1/sync/push")
    Object pushSync(@retrofit2.http.Body SyncPushRequest syncPushRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<List<SyncPushResult>>> continuation);

    /**
     * Lists members of the store whose id fills the path.
     */
    @retrofit2.http.GET("api/v1/stores/{id}/members")
    Object listStoreMembers(@retrofit2.http.Path("id") long id, kotlin.coroutines.Continuation<? super ApiEnvelope<List<MemberResponse>>> continuation);

    /**
     * A POST with no body: the store id in the path is the only input, and the reply is an
     * InviteResponse.
     */
    @retrofit2.http.POST("api/v1/stores/{id}/members/invite")
    Object inviteStoreMember(@retrofit2.http.Path("id") long id, kotlin.coroutines.Continuation<? super ApiEnvelope<InviteResponse>> continuation);

    /**
     * A POST with no body that switches to the store named by the path id.
     */
    @retrofit2.http.POST("api/v1/stores/{id}/switch")
    Object switchStore(@retrofit2.http.Path("id") long id, kotlin.coroutines.Continuation<? super ApiEnvelope<StoreSwitchResponse>> continuation);

    /**
     * Joining replies with only a Long in the envelope, not a store object like createStore does.
     */
    @retrofit2.http.POST("api/v1/stores/join")
    Object joinStore(@retrofit2.http.Body JoinStoreRequest joinStoreRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<Long>> continuation);

    /**
     * Creating a store replies with a StoreResponse, the same element type that listStores
     * returns.
     */
    @retrofit2.http.POST("api/v1/stores")
    Object createStore(@retrofit2.http.Body CreateStoreRequest createStoreRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<StoreResponse>> continuation);

    /**
     * Replies with all stores as a list in the envelope.
     */
    @retrofit2.http.GET("api/v1/stores")
    Object listStores(kotlin.coroutines.Continuation<? super ApiEnvelope<List<StoreResponse>>> continuation);

    /**
     * A PUT that combines a path id with an UpdateStoreRequest body.
     */
    @retrofit2.http.PUT("api/v1/stores/{id}")
    Object updateStore(@retrofit2.http.Path("id") long id, @retrofit2.http.Body UpdateStoreRequest updateStoreRequest, kotlin.coroutines.Continuation<? super ApiEnvelope<StoreResponse>> continuation);

    /**
     * The boxed Long filters are optional, and Retrofit leaves the null ones out of the query.
     * pageSize is a primitive, so it is always sent. For example, passing only a barcode and 20
     * sends barcode and pageSize=20.
     */
    @retrofit2.http.GET("api/v1/stock/adjustments")
    Object listStockAdjustments(@retrofit2.http.Query("barcode") String barcode, @retrofit2.http.Query("fromMs") Long fromMs, @retrofit2.http.Query("toMs") Long toMs, @retrofit2.http.Query("beforeMs") Long beforeMs, @retrofit2.http.Query("beforeId") Long beforeId, @retrofit2.http.Query("pageSize") long pageSize, kotlin.coroutines.Continuation<? super ApiEnvelope<StockAdjustmentPageDto>> continuation);

    /**
     * page and pageSize are primitives and always sent, while the time bounds are boxed and may be
     * left out.
     */
    @retrofit2.http.GET("api/v1/stocktakes")
    Object listStocktakes(@retrofit2.http.Query("page") long page, @retrofit2.http.Query("pageSize") long pageSize, @retrofit2.http.Query("fromMs") Long fromMs, @retrofit2.http.Query("toMs") Long toMs, kotlin.coroutines.Continuation<? super ApiEnvelope<StocktakePageResponse>> continuation);

    /**
     * The detail is paged as well: the stocktake id goes in the path, and page and pageSize go in
     * the query.
     */
    @retrofit2.http.GET("api/v1/stocktakes/{id}")
    Object getStocktakeDetail(@retrofit2.http.Path("id") long id, @retrofit2.http.Query("page") long page, @retrofit2.http.Query("pageSize") long pageSize, kotlin.coroutines.Continuation<? super ApiEnvelope<StocktakeDetailResponse>> continuation);

    /**
     * Its reply type matches updateUserProfile's.
     */
    @retrofit2.http.GET("api/v1/user/profile")
    Object getUserProfile(kotlin.coroutines.Continuation<? super ApiEnvelope<UserProfileResponse>> continuation);
}
