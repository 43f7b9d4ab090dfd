package app.auth;

import R5.A_2;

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

/**
 * Every call suspends on the trailing continuation and yields an ApiEnvelope. A name in braces in
 * a path must match the string given to that parameter's annotation, so both must be renamed
 * together.
 */
public interface CyraViaApi {
    @j6.o_2("api/v1/account/delete")
    Object deleteAccount(@j6.a_2 AccountDeleteRequest accountDeleteRequest, o5.d_2<? super ApiEnvelope<x3.f_2>> continuation);

    /**
     * Shares its path with updateStore; only the method annotation tells the two apart.
     */
    @j6.b_2("api/v1/stores/{id}")
    Object deleteStore(@j6.s_2("id") long id, o5.d_2<? super ApiEnvelope<x3.f_2>> continuation);

    /**
     * "members/me" addresses the caller's own membership, while removeStoreMember names the member
     * by mid.
     */
    @j6.b_2("api/v1/stores/{id}/members/me")
    Object leaveStoreSelf(@j6.s_2("id") long id, o5.d_2<? super ApiEnvelope<x3.f_2>> continuation);

    @j6.b_2("api/v1/stores/{id}/members/{mid}")
    Object removeStoreMember(@j6.s_2("id") long id, @j6.s_2("mid") long mid, o5.d_2<? super ApiEnvelope<x3.f_2>> continuation);

    /**
     * Unbinding uses the bare wechat path, while binding uses the path ending in "/bind".
     */
    @j6.b_2("api/v1/account/wechat")
    Object unbindWechat(o5.d_2<? super ApiEnvelope<x3.f_2>> continuation);

    /**
     * Like the bind and change calls below, this account change answers with a LoginResponse
     * rather than an empty result.
     */
    @j6.o_2("api/v1/account/password")
    Object setPassword(@j6.a_2 AccountPasswordRequest accountPasswordRequest, o5.d_2<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * AuthInterceptor sends this path without a bearer token. Renaming it here requires the same
     * change to SKIP_AUTH_PATHS.
     */
    @j6.o_2("api/v1/auth/anonymous")
    Object loginAnonymous(@j6.a_2 AnonymousLoginRequest anonymousLoginRequest, o5.d_2<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * AuthInterceptor never runs its refresh check on this path, so a failing refresh cannot
     * trigger another refresh.
     */
    @j6.o_2("api/v1/auth/refresh")
    Object refreshToken(@j6.a_2 RefreshRequest refreshRequest, o5.d_2<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * Same path as getUserProfile, told apart only by the annotation.
     */
    @j6.p_2("api/v1/user/profile")
    Object updateUserProfile(@j6.a_2 UpdateProfileRequest updateProfileRequest, o5.d_2<? super ApiEnvelope<UserProfileResponse>> continuation);

    @j6.o_2("api/v1/account/wechat/bind")
    Object bindWechat(@j6.a_2 WechatBindRequest wechatBindRequest, o5.d_2<? super ApiEnvelope<LoginResponse>> continuation);

    @j6.o_2("api/v1/account/phone/bind")
    Object bindPhone(@j6.a_2 AccountPhoneBindRequest accountPhoneBindRequest, o5.d_2<? super ApiEnvelope<LoginResponse>> continuation);

    @j6.o_2("api/v1/account/phone/change")
    Object changePhone(@j6.a_2 AccountPhoneChangeRequest accountPhoneChangeRequest, o5.d_2<? super ApiEnvelope<LoginResponse>> continuation);

    /**
     * Password and WeChat logins return the same PhoneClaimResponse as claimPhone.
     */
    @j6.o_2("api/v1/auth/password/login")
    Object loginWithPassword(@j6.a_2 PasswordLoginRequest passwordLoginRequest, o5.d_2<? super ApiEnvelope<PhoneClaimResponse>> continuation);

    @j6.o_2("api/v1/auth/phone/claim")
    Object claimPhone(@j6.a_2 PhoneClaimRequest phoneClaimRequest, o5.d_2<? super ApiEnvelope<PhoneClaimResponse>> continuation);

    /**
     * Also listed in SKIP_AUTH_PATHS, so the code is requested without an Authorization header.
     */
    @j6.o_2("api/v1/auth/phone/code")
    Object requestPhoneCode(@j6.a_2 PhoneCodeRequest phoneCodeRequest, o5.d_2<? super ApiEnvelope<PhoneCodeResponse>> continuation);

    @j6.o_2("api/v1/auth/wechat/login")
    Object loginWechat(@j6.a_2 WechatLoginRequest wechatLoginRequest, o5.d_2<? super ApiEnvelope<PhoneClaimResponse>> continuation);

    @j6.o_2("api/v1/archive/contribution")
    Object submitContribution(@j6.a_2 ContributionSubmitRequest contributionSubmitRequest, o5.d_2<? super ApiEnvelope<ContributionSubmitResponse>> continuation);

    /**
     * Same path as listStocktakes.
     */
    @j6.o_2("api/v1/stocktakes")
    Object submitStocktake(@j6.a_2 StocktakeSubmitRequest stocktakeSubmitRequest, o5.d_2<? super ApiEnvelope<StocktakeSubmitResponse>> continuation);

    @j6.f_2("api/v1/archive/contribution/status")
    Object getContributionStatus(@j6.t_2("barcode") String barcode, o5.d_2<? super ApiEnvelope<ContributionStatusResponse>> continuation);

    @j6.f_2("api/v1/archive/image")
    Object getArchiveImage(@j6.t_2("barcode") String barcode, o5.d_2<? super ApiEnvelope<ArchiveImageResponse>> continuation);

    @j6.f_2("api/v1/archive/lookup")
    Object lookupArchive(@j6.t_2("barcode") String barcode, o5.d_2<? super ApiEnvelope<ArchiveLookupResponse>> continuation);

    @j6.f_2("api/v1/commerce/ad-config")
    Object getAdConfig(o5.d_2<? super ApiEnvelope<AdConfigDto>> continuation);

    @j6.f_2("api/v1/commerce/ad-state")
    Object getAdState(o5.d_2<? super ApiEnvelope<AdStateDto>> continuation);

    /**
     * transId is sent as a query value next to the reward name taken from the path.
     */
    @j6.o_2("api/v1/commerce/rewards/{reward}/claim")
    Object claimReward(@j6.s_2("reward") String reward, @j6.t_2("transId") String transId, o5.d_2<? super ApiEnvelope<AdStateDto>> continuation);

    /**
     * day is passed as a string; the quota and redeem calls below take the same parameter.
     */
    @j6.f_2("api/v1/commerce/entitlements")
    Object getEntitlements(@j6.t_2("day") String day, o5.d_2<? super ApiEnvelope<EntitlementResponseDto>> continuation);

    @j6.f_2("api/v1/commerce/plan-config")
    Object getPlanConfig(o5.d_2<? super ApiEnvelope<PlanConfigDto>> continuation);

    @j6.o_2("api/v1/commerce/orders")
    Object createOrder(@j6.a_2 PayOrderCreateRequestDto payOrderCreateRequestDto, o5.d_2<? super ApiEnvelope<PayOrderCreatedDto>> continuation);

    /**
     * Takes a transId like claimReward, which boostQuota at the same prefix does not.
     */
    @j6.o_2("api/v1/commerce/quotas/{feature}/boost-fallback")
    Object boostQuotaFallback(@j6.s_2("feature") String feature, @j6.t_2("transId") String transId, @j6.t_2("day") String day, o5.d_2<? super ApiEnvelope<QuotaStatusDto>> continuation);

    @j6.o_2("api/v1/commerce/quotas/{feature}/boost")
    Object boostQuota(@j6.s_2("feature") String feature, @j6.t_2("day") String day, o5.d_2<? super ApiEnvelope<QuotaStatusDto>> continuation);

    @j6.o_2("api/v1/commerce/quotas/{feature}/debug-reset")
    Object debugResetQuota(@j6.s_2("feature") String feature, @j6.t_2("day") String day, o5.d_2<? super ApiEnvelope<QuotaStatusDto>> continuation);

    /**
     * The only call that sends a body together with path and query values.
     */
    @j6.o_2("api/v1/commerce/quotas/{feature}/report")
    Object reportQuota(@j6.s_2("feature") String feature, @j6.a_2 QuotaReportRequestDto quotaReportRequestDto, @j6.t_2("day") String day, o5.d_2<? super ApiEnvelope<QuotaStatusDto>> continuation);

    @j6.o_2("api/v1/commerce/redeem")
    Object redeemCode(@j6.a_2 RedeemRequestDto redeemRequestDto, @j6.t_2("day") String day, o5.d_2<? super ApiEnvelope<EntitlementResponseDto>> continuation);

    @j6.f_2("api/v1/feedback")
    Object listFeedback(o5.d_2<? super ApiEnvelope<List<FeedbackItemDto>>> continuation);

    /**
     * Shares its path with listFeedback.
     */
    @j6.o_2("api/v1/feedback")
    Object createFeedback(@j6.a_2 FeedbackCreateRequestDto feedbackCreateRequestDto, o5.d_2<? super ApiEnvelope<FeedbackCreatedDto>> continuation);

    @j6.f_2("api/v1/feedback/{id}")
    Object getFeedback(@j6.s_2("id") long id, o5.d_2<? super ApiEnvelope<FeedbackItemDto>> continuation);

    /**
     * The only method with a second annotation and with an argument of type A_2 instead of a
     * request DTO.
     */
    @j6.l_2
    @j6.o_2("api/v1/files/image")
    Object uploadImage(@j6.q_2 A_2 image, o5.d_2<? super ApiEnvelope<FileUploadResponse>> continuation);

    @j6.f_2("api/v1/sync/pull")
    Object pullSync(@j6.t_2("since") String since, o5.d_2<? super ApiEnvelope<SyncPullResponse>> continuation);

    @j6.o_2("api/v1/sync/push")
    Object pushSync(@j6.a_2 SyncPushRequest syncPushRequest, o5.d_2<? super ApiEnvelope<List<SyncPushResult>>> continuation);

    @j6.f_2("api/v1/stores/{id}/members")
    Object listStoreMembers(@j6.s_2("id") long id, o5.d_2<? super ApiEnvelope<List<MemberResponse>>> continuation);

    @j6.o_2("api/v1/stores/{id}/members/invite")
    Object inviteStoreMember(@j6.s_2("id") long id, o5.d_2<? super ApiEnvelope<InviteResponse>> continuation);

    @j6.o_2("api/v1/stores/{id}/switch")
    Object switchStore(@j6.s_2("id") long id, o5.d_2<? super ApiEnvelope<StoreSwitchResponse>> continuation);

    /**
     * Answers with a bare Long instead of a store object.
     */
    @j6.o_2("api/v1/stores/join")
    Object joinStore(@j6.a_2 JoinStoreRequest joinStoreRequest, o5.d_2<? super ApiEnvelope<Long>> continuation);

    /**
     * Same path as listStores.
     */
    @j6.o_2("api/v1/stores")
    Object createStore(@j6.a_2 CreateStoreRequest createStoreRequest, o5.d_2<? super ApiEnvelope<StoreResponse>> continuation);

    @j6.f_2("api/v1/stores")
    Object listStores(o5.d_2<? super ApiEnvelope<List<StoreResponse>>> continuation);

    @j6.p_2("api/v1/stores/{id}")
    Object updateStore(@j6.s_2("id") long id, @j6.a_2 UpdateStoreRequest updateStoreRequest, o5.d_2<? super ApiEnvelope<StoreResponse>> continuation);

    /**
     * The time filters, beforeMs and beforeId are boxed and may be null. pageSize is a primitive
     * and must always be given.
     */
    @j6.f_2("api/v1/stock/adjustments")
    Object listStockAdjustments(@j6.t_2("barcode") String barcode, @j6.t_2("fromMs") Long fromMs, @j6.t_2("toMs") Long toMs, @j6.t_2("beforeMs") Long beforeMs, @j6.t_2("beforeId") Long beforeId, @j6.t_2("pageSize") long pageSize, o5.d_2<? super ApiEnvelope<StockAdjustmentPageDto>> continuation);

    /**
     * Paged by page number, unlike listStockAdjustments, which has no page parameter and takes
     * beforeMs and beforeId instead.
     */
    @j6.f_2("api/v1/stocktakes")
    Object listStocktakes(@j6.t_2("page") long page, @j6.t_2("pageSize") long pageSize, @j6.t_2("fromMs") Long fromMs, @j6.t_2("toMs") Long toMs, o5.d_2<? super ApiEnvelope<StocktakePageResponse>> continuation);

    /**
     * The detail response is itself paged through page and pageSize.
     */
    @j6.f_2("api/v1/stocktakes/{id}")
    Object getStocktakeDetail(@j6.s_2("id") long id, @j6.t_2("page") long page, @j6.t_2("pageSize") long pageSize, o5.d_2<? super ApiEnvelope<StocktakeDetailResponse>> continuation);

    @j6.f_2("api/v1/user/profile")
    Object getUserProfile(o5.d_2<? super ApiEnvelope<UserProfileResponse>> continuation);
}
