/*
 * Declares the Retrofit contract for the wallet's server. Each suspend method maps one relative
 * path and HTTP verb to a request built from a typed body, a raw Gson JsonObject, form fields or
 * query strings, and yields the converted response as ApiResponse around a model type. Paths share
 * prefixes by area: auth and signUp for login and registration, memberInformation for the profile,
 * buyCenter and sellCenter for order flows, kycCenter and kycThirdParty for bank binding and OTP,
 * and paired workOrder and workOrderOpen routes for logged-in and no-login tickets. The interface
 * holds no state and enforces no call order; many calls carry an order through a platformOrder
 * string.
 */
package com.velnolix.wallet.data.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velnolix.wallet.data.model.ActivitiesBean
import com.velnolix.wallet.data.model.AddKycPartnerRequest
import com.velnolix.wallet.data.model.AllPaymentInfoModel
import com.velnolix.wallet.data.model.AnnouncementBean
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.AppInfoBean
import com.velnolix.wallet.data.model.AppInfoDeviceReq
import com.velnolix.wallet.data.model.BankListAndBoundListForQuickRequest
import com.velnolix.wallet.data.model.BannerResponse
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.BeforeBuyCompletedRequest
import com.velnolix.wallet.data.model.BeforeBuyCompletedResponse
import com.velnolix.wallet.data.model.BeforeBuyRequest
import com.velnolix.wallet.data.model.BeforeSellRequest
import com.velnolix.wallet.data.model.BindDeviceIdRequest
import com.velnolix.wallet.data.model.BuyBankCompletedRequest
import com.velnolix.wallet.data.model.BuyCancelModel
import com.velnolix.wallet.data.model.BuyCompletedForQuickWithdrawRequest
import com.velnolix.wallet.data.model.BuyCompletedRequest
import com.velnolix.wallet.data.model.BuyDataRequest
import com.velnolix.wallet.data.model.BuyFilterTypeModel
import com.velnolix.wallet.data.model.BuyListRequest
import com.velnolix.wallet.data.model.BuyModel
import com.velnolix.wallet.data.model.BuyPayingModel
import com.velnolix.wallet.data.model.CancelMatchingRequest
import com.velnolix.wallet.data.model.CancelOrderRequest
import com.velnolix.wallet.data.model.CancelSellOrderRequest
import com.velnolix.wallet.data.model.ChangeBuyBankRequest
import com.velnolix.wallet.data.model.CheckPhoneRequest
import com.velnolix.wallet.data.model.CheckPhoneResponse
import com.velnolix.wallet.data.model.ClaimTaskRewardRequest
import com.velnolix.wallet.data.model.ComplaintModel
import com.velnolix.wallet.data.model.ContinueMatchingRequest
import com.velnolix.wallet.data.model.CurrentCollectionInfoModel
import com.velnolix.wallet.data.model.CurrentCollectionKycModel
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.DailyAnnouncement
import com.velnolix.wallet.data.model.DeleteCollectionRequest
import com.velnolix.wallet.data.model.FastBuyModel
import com.velnolix.wallet.data.model.FetchAppealDetailModel
import com.velnolix.wallet.data.model.FetchAppealDetailRequest
import com.velnolix.wallet.data.model.FinishNewUserGuideRequest
import com.velnolix.wallet.data.model.GetActivitiesListRequest
import com.velnolix.wallet.data.model.GetAnnouncementListRequest
import com.velnolix.wallet.data.model.GetBanksRequest
import com.velnolix.wallet.data.model.GetCancelBuyPageDataRequest
import com.velnolix.wallet.data.model.GetCancelSellPageDataRequest
import com.velnolix.wallet.data.model.GetMemberAccountChangeInfoRequest
import com.velnolix.wallet.data.model.HelpOrderListModel
import com.velnolix.wallet.data.model.InviteCodeListRequest
import com.velnolix.wallet.data.model.InviteCodeListResponse
import com.velnolix.wallet.data.model.InviteLinkListRequest
import com.velnolix.wallet.data.model.InviteLinkListResponse
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.data.model.LoginRequest
import com.velnolix.wallet.data.model.LoginResponse
import com.velnolix.wallet.data.model.LoginResponseOld
import com.velnolix.wallet.data.model.MemberAccountChangeRecord
import com.velnolix.wallet.data.model.MemberLevelResponse
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.OrderDetailRequest
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.OrderListRequest
import com.velnolix.wallet.data.model.OrderListResponse
import com.velnolix.wallet.data.model.PhoneSignUpRequest
import com.velnolix.wallet.data.model.PresignedUploadModel
import com.velnolix.wallet.data.model.ProcessingOrderResponse
import com.velnolix.wallet.data.model.QuickBuyConfirmRequest
import com.velnolix.wallet.data.model.QuickBuyMatchRequest
import com.velnolix.wallet.data.model.RegisterVerifyEmailCodeRequest
import com.velnolix.wallet.data.model.ResetPasswordRequest
import com.velnolix.wallet.data.model.ResetPaymentPasswordRequest
import com.velnolix.wallet.data.model.RewardCardUsageListRequest
import com.velnolix.wallet.data.model.SelectKycListModel
import com.velnolix.wallet.data.model.SellBuyCompletedRequest
import com.velnolix.wallet.data.model.SellCancelModel
import com.velnolix.wallet.data.model.SellModel
import com.velnolix.wallet.data.model.SellReq
import com.velnolix.wallet.data.model.SellRewardConfigModel
import com.velnolix.wallet.data.model.SendEmailCodeRequest
import com.velnolix.wallet.data.model.SendKycOtpRequest
import com.velnolix.wallet.data.model.SendSmsCodeRequest
import com.velnolix.wallet.data.model.SetPaymentPasswordRequest
import com.velnolix.wallet.data.model.SignUpResponse
import com.velnolix.wallet.data.model.SubmitForWakeUpRequest
import com.velnolix.wallet.data.model.TaskCenterResponse
import com.velnolix.wallet.data.model.TaskListBean
import com.velnolix.wallet.data.model.TaskRewardPageListRequest
import com.velnolix.wallet.data.model.TaskRuleDetails
import com.velnolix.wallet.data.model.TeamCenterHomeModel
import com.velnolix.wallet.data.model.TeamCenterListRequest
import com.velnolix.wallet.data.model.TeamCenterMemberItem
import com.velnolix.wallet.data.model.UpdateAvatarRequest
import com.velnolix.wallet.data.model.UpdateEmailRequest
import com.velnolix.wallet.data.model.UpdateNicknameRequest
import com.velnolix.wallet.data.model.UpdatePaymentPasswordRequest
import com.velnolix.wallet.data.model.UpdatePhoneNumberRequest
import com.velnolix.wallet.data.model.UsdtBuyRequest
import com.velnolix.wallet.data.model.UsdtPurchaseOrderDetailsRequest
import com.velnolix.wallet.data.model.UsdtPurchaseRecordsRequest
import com.velnolix.wallet.data.model.UsdtReceiveInfoModel
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.model.VerificationStatusModel
import com.velnolix.wallet.data.model.VerifyKycOtpRequest
import com.velnolix.wallet.data.model.VerifySmsCodeRequest
import com.velnolix.wallet.data.model.ViewMyAppealRequest
import com.velnolix.wallet.data.model.WalletHomeFloatButtonConfig
import com.velnolix.wallet.data.model.WorkOrderDetailModel
import com.velnolix.wallet.data.model.WorkOrderItemModel
import com.velnolix.wallet.data.model.WorkOrderModel
import com.velnolix.wallet.data.model.WorkOrderOverviewModel
import com.velnolix.wallet.data.model.WorkOrderProcessModel
import com.velnolix.wallet.data.model.WorkOrderRecordModel
import com.velnolix.wallet.data.model.WorkOrderTypeConfigModel
import com.velnolix.wallet.reward.model.RewardsCardListModel
import com.velnolix.wallet.usdt.model.UsdtBuyData
import com.velnolix.wallet.usdt.model.UsdtBuyOrder
import com.velnolix.wallet.usdt.model.UsdtPageData
import com.velnolix.wallet.usdt.model.UsdtStatusData

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// XXpay API接口服务
interface XXPayApiService {

    /**
     * 绑定设备ID
     */
    @POST("memberInformation/bindDeviceId")
    suspend fun bindGoogleFirebaseToken(
        @Body request: BindDeviceIdRequest
    ): ApiResponse<Any>

    /**
     * 应用信息（版本检测等）
     */
    @POST("app-info/getAppInfo")
    suspend fun getAppInfo(
        @Body request: AppInfoDeviceReq = AppInfoDeviceReq()
    ): ApiResponse<AppInfoBean>

    /**
     * 用戶登录
     */
    @FormUrlEncoded
    @POST("auth/oauth/token")
    suspend fun login(
        @Field("grant_type") grantType: String = "password",
        @Field("client_id") clientId: String = "member",
        @Field("scope") scope: String = "read",
        @Field("username") username: String,
        @Field("password") password: String
    ): ApiResponse<LoginResponse>

    /**
     * 用戶登录（旧接口）
     */
    @POST("auth/login")
    suspend fun loginOld(
        @Body request: LoginRequest
    ): ApiResponse<LoginResponseOld>

    /**
     * 检查手机号可用性
     */
    @POST("signUp/checkPhoneNumberAvailability")
    suspend fun checkPhoneNumberAvailability(
        @Body request: CheckPhoneRequest
    ): ApiResponse<CheckPhoneResponse>

    /**
     * 注册验证码
     */
    @POST("signUp/registerVerifyEmailCode")
    suspend fun registerVerifyEmailCode(
        @Body request: RegisterVerifyEmailCodeRequest
    ): ApiResponse<Unit>

    /**
     * 修改密碼
     */
    @POST("signUp/resetPassword")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest
    ): ApiResponse<Unit>

    /**
     * 发送邮箱验证码
     */
    @POST("signUp/sendEmailCode")
    suspend fun sendEmailCode(
        @Body request: SendEmailCodeRequest
    ): ApiResponse<Unit>

    /**
     * 发送短信验证码
     */
    @POST("signUp/sendSmsCode")
    suspend fun sendSmsCode(
        @Body request: SendSmsCodeRequest
    ): ApiResponse<Unit>

    /**
     * 手机短信注册登录
     */
    @POST("signUp/phoneSignUp")
    suspend fun phoneSignUp(
        @Body request: PhoneSignUpRequest
    ): ApiResponse<SignUpResponse>

    /**
     * 获取当前会员信息
     */
    @GET("memberInformation/getCurrentMemberInfo")
    suspend fun getUserProfile(): ApiResponse<UserProfile>

    /**
     * 更新头像
     */
    @POST("memberInformation/updateAvatar")
    suspend fun updateAvatar(
        @Body request: UpdateAvatarRequest
    ): ApiResponse<UserProfile>

    /**
     * 更新昵称
     */
    @POST("memberInformation/updateNickname")
    suspend fun updateNickname(
        @Body request: UpdateNicknameRequest
    ): ApiResponse<UserProfile>

    /**
     * 验证短信验证码
     */
    @POST("memberInformation/verifySmsCode")
    suspend fun verifySmsCode(
        @Body request: VerifySmsCodeRequest
    ): ApiResponse<Unit>

    /**
     * 更新邮箱
     */
    @POST("memberInformation/updateEmail")
    suspend fun updateEmail(
        @Body request: UpdateEmailRequest
    ): ApiResponse<Unit>

    /**
     * 更新电话号码
     */
    @POST("memberInformation/updatePhoneNumber")
    suspend fun updatePhoneNumber(
        @Body request: UpdatePhoneNumberRequest
    ): ApiResponse<Unit>

    /**
     * 更新支付密码
     */
    @POST("memberInformation/updatePaymentPassword")
    suspend fun updatePaymentPassword(
        @Body request: UpdatePaymentPasswordRequest
    ): ApiResponse<Unit>

    /**
     * 重置支付密码
     */
    @POST("memberInformation/resetPaymentPassword")
    suspend fun resetPaymentPassword(
        @Body request: ResetPaymentPasswordRequest
    ): ApiResponse<Unit>

    /**
     * 设置新支付密码
     */
    @POST("memberInformation/setNewPaymentPassword")
    suspend fun setNewPaymentPassword(
        @Body request: SetPaymentPasswordRequest
    ): ApiResponse<Unit>

    /**
     * 当前收款信息
     */
    @POST("memberInformation/getCurrentCollectionInfo")
    suspend fun getCurrentCollectionInfo(
        @Body params: Map<String, Int>
    ): ApiResponse<CurrentCollectionInfoModel>

    /**
     * 当前用户Kyc信息列表
     */
    @POST("memberInformation/getCurrentUserKycInfoList")
    suspend fun getCurrentUserKycInfoList(
        @Body params: Map<String, Int>
    ): ApiResponse<CurrentCollectionKycModel>

    /**
     * Removes one stored collection entry under the memberInformation prefix, the same prefix as
     * getCurrentCollectionInfo and getCurrentUserKycInfoList above. Those two send an untyped
     * Map<String, Int> body, while this call sends a typed DeleteCollectionRequest. The payload
     * type is Unit, so a caller learns the outcome only from the ApiResponse wrapper and must
     * reload the collection info to see the list after the delete.
     */
    @POST("memberInformation/deleteCollectionInfo")
    suspend fun deleteCollectionInfo(
        @Body request: DeleteCollectionRequest
    ): ApiResponse<Unit>

    /**
     * 回复工单信息
     */
    @POST("workOrder/workOrder/reply")
    suspend fun replyWorkOrderLogin(
        @Body request: JsonObject
    ): ApiResponse<Unit>

    /**
     * 回复工单信息（无登录）
     */
    @POST("workOrderOpen/workOrder/reply")
    suspend fun replyWorkOrderOpen(
        @Body request: JsonObject
    ): ApiResponse<Unit>

    /**
     * 往来账查询
     */
    @POST("memberInformation/getMemberAccountChangeInfo")
    suspend fun getMemberAccountChangeInfo(
        @Body request: GetMemberAccountChangeInfoRequest
    ): ApiResponse<BaseListBean<MemberAccountChangeRecord>>

    /**
     * finishNewUserGuide
     */
    @POST("memberInformation/finishNewUserGuide")
    suspend fun finishNewUserGuide(
        @Body request: FinishNewUserGuideRequest
    ): ApiResponse<Unit>

    /**
     * readGroupCenterMsg
     */
    @POST("memberInformation/readGroupCenterMsg")
    suspend fun readGroupCenterMsg(): ApiResponse<Any>

    // ========== 仪表盘 API ==========

    /**
     * 获取Banner列表
     */
    @GET("banner/getBannerList")
    suspend fun getBannerList(): ApiResponse<BannerResponse>

    /**
     * 获取等级信息
     */
    @GET("memberInformation/getLevelInfo")
    suspend fun getLevelInfo(): ApiResponse<List<MemberLevelResponse>>

    /**
     * 获取会员处理中的订单
     */
    @POST("memberInformation/getMemberProcessingOrder")
    suspend fun getMemberProcessingOrder(): ApiResponse<List<ProcessingOrderResponse>>

    /**
     * 每日公告
     */
    @GET("memberInformation/getDailyAnnouncement")
    suspend fun getDailyAnnouncement(@Query("language") language: String? = null): ApiResponse<List<DailyAnnouncement>>

    /**
     * 悬浮按钮
     */
    @GET("memberInformation/getWalletHomeFloatButtonConfig")
    suspend fun getWalletHomeFloatButtonConfig(): ApiResponse<WalletHomeFloatButtonConfig>

    // ========== 买币流程 API ==========

    /**
     * 快速购买-获取历史快速买单的银行卡等字段和可兑换币种
     */
    @GET("memberInformation/getUsdtCurrencyAndPayType")
    suspend fun getUsdtCurrencyAndPayType(): ApiResponse<BuyFilterTypeModel>

    /**
     * 卖出流程-获取商品信息和价格
     */
    @GET("sellCenter/fetchPageData")
    suspend fun getSellPageData(@Query("rewardCardId") rewardCardId: String? = null): ApiResponse<SellModel>

    /**
     * 卖出流程-点击确认出售
     */
    @POST("sellCenter/sell")
    suspend fun sell(@Body buyData: SellReq): ApiResponse<OrderCommonModel>

    /**
     * 卖出流程 - 拉单
     */
    @POST("sellCenter/beforeSell")
    suspend fun beforeSell(@Body buyData: BeforeSellRequest): ApiResponse<Unit>

    /**
     * 卖出流程 - 取消申请
     */
    @FormUrlEncoded
    @POST("sellCenter/cancelApplication")
    suspend fun cancelApplication(@Field("platformOrder") platformOrder: String): ApiResponse<Any>

    /**
     * 领取任务奖励
     */
    @POST("taskCenter/claimTaskReward")
    suspend fun claimTaskReward(
        @Body request: ClaimTaskRewardRequest
    ): ApiResponse<Boolean>

    /**
     * 获取银行卡列表
     */
    @POST("kycCenter/getBanks")
    suspend fun getBanks(
        @Body request: GetBanksRequest
    ): ApiResponse<List<KycBanksModel>>

    /**
     * 获取银行列表
     */
    @POST("kycCenter/getBanks/bankList")
    suspend fun getBankList(
        @Query("fetchBankListScene") scene: Int
    ): ApiResponse<List<KycBanksModel>>


    /**
     * 获取银行列表以及预绑定列表
     */
    @POST("kycCenter/getBanks/bankListAndBoundListForQuick")
    suspend fun getBankListAndBoundListForQuick(
        @Body request: BankListAndBoundListForQuickRequest
    ): ApiResponse<SelectKycListModel>

    /**
     * 一键买单 - 快速买
     */
    @POST("buyCenter/buy")
    suspend fun buy(
        @Body buyData: BuyDataRequest
    ): ApiResponse<OrderCommonModel>

    /**
     * 买币流程 - 买单前校验
     */
    @POST("buyCenter/beforeBuy")
    suspend fun beforeBuy(
        @Body request: BeforeBuyRequest
    ): ApiResponse<OrderCommonModel>

    /**
     * 买币流程 - 获取USDT购买页面数据
     */
    @GET("buyCenter/getUsdtBuyPageData")
    suspend fun getUsdtBuyPageData(): ApiResponse<UsdtBuyData>

    /**
     * USDT 购买流程 - 取消USDT 购买单
     */
    @POST("buyCenter/cancelPurchaseOrder")
    suspend fun cancelOrder(@Body request: CancelOrderRequest): ApiResponse<Unit>

    /**
     * 取消购买单
     */
    @POST("buyCenter/cancelPurchaseOrder")
    suspend fun cancelPurchaseOrder(@Body request: CancelOrderRequest): ApiResponse<Unit>

    /**
     * 查询工单进度
     */
    @POST("workOrder/queryWorkOrderProgress")
    suspend fun queryWorkOrderProgressLogin(@Body request: JsonObject): ApiResponse<BaseListBean<WorkOrderProcessModel>>

    /**
     * 查询工单进度（无登录）
     */
    @POST("workOrderOpen/queryWorkOrderProgress")
    suspend fun queryWorkOrderProgressNoLogin(@Body request: JsonObject): ApiResponse<BaseListBean<WorkOrderProcessModel>>

    /**
     * 兑换明细
     */
    @POST("buyCenter/getBuyOrderList")
    suspend fun getBuyOrderList(
        @Body request: OrderListRequest
    ): ApiResponse<OrderListResponse>

    /**
     * 兑换明细-卖币订单列表
     */
    @POST("sellCenter/getSellOrderList")
    suspend fun getSellOrderList(
        @Body request: OrderListRequest
    ): ApiResponse<OrderListResponse>

    /**
     * 获取兑换明细-买币订单详情
     */
    @POST("buyCenter/getBuyOrderDetails")
    suspend fun getBuyOrderDetails(
        @Body request: OrderDetailRequest
    ): ApiResponse<OrderDetailResponse>

    /**
     * 获取兑换明细-卖币订单详情
     */
    @POST("sellCenter/getSellOrderDetails")
    suspend fun getSellOrderDetails(
        @Body request: OrderDetailRequest
    ): ApiResponse<OrderDetailResponse>

    /**
     * 获取公告列表
     */
    @POST("announcement/getAnnouncementList")
    suspend fun getAnnouncementList(
        @Body request: GetAnnouncementListRequest
    ): ApiResponse<BaseListBean<AnnouncementBean>>


    /**
     * 获取活动列表
     */
    @POST("activity-info/listPage")
    suspend fun getActivitiesList(
        @Body request: GetActivitiesListRequest
    ): ApiResponse<BaseListBean<ActivitiesBean>>

    /**
     * 获取活动详情
     */
    @GET("activity-info/detail")
    suspend fun getActivitiesById(
        @Query("id") id: Long
    ): ApiResponse<ActivitiesBean>

    /**
     * 获取买卖奖励配置
     */
    @GET("buySellRewardConfig/getRewardConfig")
    suspend fun getRewardConfig(): ApiResponse<SellRewardConfigModel>

    /**
     * 卡券兑换累计明细
     */
    @POST("rewardCardUsageRecord/list")
    suspend fun getRewardCardList(@Body request: RewardCardUsageListRequest): ApiResponse<BaseListBean<RewardsCardListModel>>

    /**
     * 取消申诉 - 获取订单信息
     */
    @POST("buyCenter/getCancelBuyPageDataNew")
    suspend fun getCancelBuyPageData(
        @Body request: GetCancelBuyPageDataRequest
    ): ApiResponse<BuyCancelModel>

    /**
     * 卖出取消申诉 - 获取订单信息
     */
    @POST("sellCenter/getCancelSellPageData")
    suspend fun getCancelSellPageData(
        @Body request: GetCancelSellPageDataRequest
    ): ApiResponse<SellCancelModel>

    /**
     * Kyc 绑定 - 銀行卡 - 綁定用戶 KYC 信息
     */
    @POST("kycCenter/addKycPartner")
    suspend fun addKycPartner(
        @Body request: AddKycPartnerRequest
    ): ApiResponse<Any>

    /**
     * kyc 绑定 - 查询用户KYC绑定结果
     */
    @POST("kycCenter/syncWalletKycLinkStatus")
    suspend fun syncWalletKycLinkStatus(): ApiResponse<Unit>

    /**
     * kyc 绑定 - 发送 OTP 验证码
     */
    @POST("kycCenter/sendOtp")
    suspend fun sendKycCenterOtp(
        @Body request: SendKycOtpRequest
    ): ApiResponse<String>

    /**
     * kyc 第三方 - 发送 OTP 验证码
     */
    @POST("kycThirdParty/sendOtp")
    suspend fun sendKycOtp(
        @Body request: SendKycOtpRequest
    ): ApiResponse<String>

    /**
     * kyc 绑定 - 验证 OTP 验证码
     */
    @POST("kycCenter/verifyOtp")
    suspend fun verifyKycCenterOtp(
        @Body request: VerifyKycOtpRequest
    ): ApiResponse<Any>

    /**
     * kyc 第三方 - 验证 OTP 验证码
     */
    @POST("kycThirdParty/verifyOtp")
    suspend fun verifyKycOtp(
        @Body request: VerifyKycOtpRequest
    ): ApiResponse<Unit>

    /**
     * kyc 绑定 - 申诉 - 验证 OTP 验证码
     */
    @FormUrlEncoded
    @POST("kycCenter/verifyOtp")
    suspend fun verifyKycCenterOtpSubmitAppeal(
        @Field("bankCode") bankCode: String,
        @Field("kycId") kycId: String? = null,
        @Field("otp") otp: String,
        @Field("phoneNumber") phoneNumber: String,
        @Field("platformOrder") platformOrder: String? = null,
        @Field("type") type: Int,
        @Field("response") response: String? = null,
        @Field("source") source: Int = 1,
        @Field("appealReason") appealReason: String? = null,
        @Field("images") images: String = "",
        @Field("utr") utr: String? = null,
        @Field("video") video: String? = null,
        @Field("upiId") upiId: String? = null,
        @Field("pin") pin: String? = null,
    ): ApiResponse<Any>

    /**
     * 获取图片上传预签名url（登录）
     */
    @POST("oss/generatePresignedUrl")
    suspend fun generatePictureUploadUrlLogin(
        @Body request: JsonObject
    ): ApiResponse<PresignedUploadModel>

    /**
     * 获取图片上传预签名url（未登录）
     */
    @POST("workOrderOpen/generatePresignedUrl")
    suspend fun generatePictureUploadUrlNoLogin(
        @Body request: JsonObject
    ): ApiResponse<PresignedUploadModel>

    /**
     * 金额错误申诉
     */
    @FormUrlEncoded
    @POST("sellCenter/processAmountError")
    suspend fun processAmountError(
        @Field("platformOrder") platformOrder: String,
        @Field("orderActualAmount") orderActualAmount: String,
        @Field("images") images: List<String> = emptyList(),
        @Field("video") video: String? = null,
        @Field("displayAppealType") displayAppealType: Int = 2,
    ): ApiResponse<OrderCommonModel>

    /**
     * 拒绝原因申诉接口
     */
    @FormUrlEncoded
    @POST("sellCenter/submitSellOrderAppeal")
    suspend fun submitSellOrderAppeal(
        @Field("platformOrder") platformOrder: String,
        @Field("appealReason") appealReason: String? = null,
        @Field("images") images: List<String> = emptyList(),
        @Field("video") video: String? = null,
        @Field("displayAppealType") displayAppealType: Int = 1,
    ): ApiResponse<OrderCommonModel>

    /**
     * 买币订单申诉接口
     */
    @FormUrlEncoded
    @POST("buyCenter/submitBuyOrderAppeal")
    suspend fun submitBuyOrderAppeal(
        @Field("platformOrder") platformOrder: String,
        @Field("utr") utr: String? = null,
        @Field("orderActualAmount") orderActualAmount: String? = null,
        @Field("appealReason") appealReason: String,
        @Field("images") images: List<String> = emptyList(),
        @Field("video") video: String? = null,
        @Field("isOtpAppeal") isOtpAppeal: String = "0",
    ): ApiResponse<OrderCommonModel>

    /**
     * 买币流程 - 查询订单提交需要叫醒
     */
    @POST("buyCenter/submitForWakeUp")
    suspend fun submitForWakeUp(
        @Body request: SubmitForWakeUpRequest
    ): ApiResponse<Unit>

    /**
     * 买币流程 - 创建买单
     */
    @POST("buyCenter/buy")
    suspend fun createBuyOrder(
        @Body buyData: BuyDataRequest
    ): ApiResponse<OrderCommonModel>

    /**
     * 获取支付页面数据
     */
    @GET("buyCenter/getPaymentPageData")
    suspend fun getPaymentPageData(
        @Query("platformOrder") platformOrder: String
    ): ApiResponse<BuyPayingModel>

    /**
     * 取消支付
     */
    @POST("buyCenter/cancelPayment")
    suspend fun cancelPayment(
        @Body request: CancelOrderRequest
    ): ApiResponse<Unit>

    /**
     * 更改支付方式
     */
    @POST("buyCenter/changeBuyBank")
    suspend fun changeBuyBank(
        @Body request: ChangeBuyBankRequest
    ): ApiResponse<OrderCommonModel>

    /**
     * 获取购买支付页面数据
     */
    @GET("buyCenter/getUsdtPaymentPageData")
    suspend fun getUsdtPaymentPageData(
        @Query("platformOrder") platformOrder: String? = null,
        @Query("orderNo") orderNo: String? = null
    ): ApiResponse<UsdtPageData>

    /**
     * 获取USDT接收信息
     */
    @GET("memberInformation/getUsdtReceiveInfo")
    suspend fun getUsdtReceiveInfo(): ApiResponse<UsdtReceiveInfoModel>

    /**
     * 买币流程 - 获取USDT购买记录
     */
    @POST("buyCenter/getUsdtPurchaseRecords")
    suspend fun getUsdtPurchaseRecords(
        @Body request: UsdtPurchaseRecordsRequest
    ): ApiResponse<BaseListBean<UsdtBuyOrder>>

    /**
     * 买币流程 - 获取USDT购买记录详情
     */
    @POST("buyCenter/getUsdtPurchaseOrderDetails")
    suspend fun getUsdtPurchaseOrderDetails(
        @Body request: UsdtPurchaseOrderDetailsRequest
    ): ApiResponse<UsdtStatusData>

    /**
     * 买币流程 - USDT订单支付完成
     */
    @POST("buyCenter/buyBankCompleted")
    suspend fun buyBankCompleted(
        @Body request: BuyBankCompletedRequest
    ): ApiResponse<Unit>

    /**
     * 获取工单类型配置
     */
    @GET("workOrder/workOrderTypeConfig/list")
    suspend fun getWorkOrderTypeListLogin(): ApiResponse<List<WorkOrderTypeConfigModel>>

    /**
     * 提交工单/创建工单（已登录）
     */
    @POST("workOrder/submit")
    suspend fun submitWorkOrderLogin(
        @Body request: JsonObject
    ): ApiResponse<Any>

    /**
     * 提交工单（未登录用户申诉/仅申诉工单）
     */
    @POST("workOrderOpen/submit")
    suspend fun submitWorkOrderNoLogin(
        @Body request: JsonObject
    ): ApiResponse<Any>

    /**
     * 验证码校验（未登录）
     */
    @POST("workOrderOpen/verify")
    suspend fun verifyCaptchaNoLogin(
        @Body request: JsonObject
    ): ApiResponse<Any>

    /**
     * 查询工单历史列表（已登录）
     */
    @POST("workOrder/workOrder/listPage")
    suspend fun listWorkOrderPageLogin(
        @Body request: JsonObject
    ): ApiResponse<List<WorkOrderRecordModel>>

    /**
     * 查询工单历史列表（未登录用户申诉）
     */
    @POST("workOrderOpen/workOrder/listPage")
    suspend fun listWorkOrderPageOpen(
        @Body request: JsonObject
    ): ApiResponse<List<WorkOrderRecordModel>>

    /**
     * 查看工单详情（已登录）
     */
    @POST("workOrder/workOrder/getDetail")
    suspend fun getWorkOrderDetailLogin(
        @Body request: JsonObject
    ): ApiResponse<WorkOrderDetailModel>

    /**
     * 查看工单详情（未登录用户申诉）
     */
    @POST("workOrderOpen/workOrder/getDetail")
    suspend fun getWorkOrderDetailOpen(
        @Body request: JsonObject
    ): ApiResponse<WorkOrderDetailModel>

    /**
     * 获取工单概览（已登录）
     */
    @GET("workOrder/workOrder/overview")
    suspend fun getWorkOrderOverviewLogin(): ApiResponse<WorkOrderOverviewModel>

    /**
     * 获取工单概览（未登录用户申诉）
     */
    @GET("workOrderOpen/workOrder/overview")
    suspend fun getWorkOrderOverviewOpen(): ApiResponse<WorkOrderOverviewModel>

    /**
     * 查看我的申诉
     */
    @POST("memberInformation/viewMyAppeal")
    suspend fun viewMyAppeal(
        @Body request: ViewMyAppealRequest
    ): ApiResponse<BaseListBean<ComplaintModel>>

    /**
     * 物料项列表（未登录用户申诉）
     */
    @POST("workOrderOpen/getMaterialItems")
    suspend fun getMaterialItemsNoLogin(
        @Body request: JsonObject
    ): ApiResponse<List<WorkOrderItemModel>>

    /**
     * 获取工单类型配置（未登录用户申诉）
     */
    @GET("workOrderOpen/workOrderTypeConfig/list")
    suspend fun getWorkOrderTypeListOpen(): ApiResponse<List<WorkOrderTypeConfigModel>>

    /**
     * 物料项列表
     */
    @POST("workOrderConfig/getMaterialItems")
    suspend fun getMaterialItemsLogin(
        @Body request: JsonObject
    ): ApiResponse<List<WorkOrderItemModel>>

    /**
     * 工单列表数据（未登录）
     */
    @GET("workOrderOpen/listData")
    suspend fun getNoLoginWorkOrderList(): ApiResponse<List<WorkOrderModel>>

    /**
     * 工单列表数据（已登录）
     */
    @GET("workOrderConfig/listData")
    suspend fun getLoginWorkOrderList(): ApiResponse<List<WorkOrderModel>>

    /**
     * 创建工单（已登录）
     */
    @POST("workOrder/workOrder/create")
    suspend fun createWorkOrderLogin(
        @Body request: JsonObject
    ): ApiResponse<String>

    /**
     * 创建工单（无登录）
     */
    @POST("workOrderOpen/workOrder/create")
    suspend fun createWorkOrderOpen(
        @Body request: JsonObject
    ): ApiResponse<String>

    /**
     * Fetches a paged buy-order list through the logged-in workOrder prefix. The body is a raw
     * JsonObject, so the caller chooses every key, and Gson serializes the object as it stands,
     * with no checking against a model. The result is BaseListBean of HelpOrderListModel. This
     * interface declares no workOrderOpen variant of this call, so it has no no-login twin, unlike
     * the ticket list, detail and overview calls.
     */
    @POST("workOrder/getBuyOrderList")
    suspend fun getWorkOrderBuyOrderList(
        @Body request: JsonObject
    ): ApiResponse<BaseListBean<HelpOrderListModel>>

    /**
     * Sell-side counterpart of getWorkOrderBuyOrderList. It uses the same workOrder prefix, a raw
     * JsonObject body and the same BaseListBean of HelpOrderListModel result type. Code that
     * handles help-order rows can therefore treat buy and sell lists alike and switch between them
     * only by choosing the method. Any JsonObject keys the caller builds for one can be reused for
     * the other, provided the server accepts the same filters for both paths.
     */
    @POST("workOrder/getSellOrderList")
    suspend fun getWorkOrderSellOrderList(
        @Body request: JsonObject
    ): ApiResponse<BaseListBean<HelpOrderListModel>>

    /**
     * 请求跳转页面信息
     */
    @GET("buyCenter/getOrderJumpStatus")
    suspend fun getOrderJumpStatus(): ApiResponse<OrderCommonModel>

    /**
     * 绑定用户 KYC 信息 后返回 XXXPay 服务的状态
     */
    @GET("memberInformation/verificationStatus")
    suspend fun getVerificationStatus(): ApiResponse<VerificationStatusModel>

    /**
     * 获取团队会员列表
     */
    @POST("groupCenter/groupList")
    suspend fun getTeamCenterList(
        @Body request: TeamCenterListRequest
    ): ApiResponse<BaseListBean<TeamCenterMemberItem>>

    /**
     * 团长中心首页
     */
    @POST("groupCenter/index")
    suspend fun getTeamCenterHome(): ApiResponse<TeamCenterHomeModel>

    /**
     * 邀请码列表
     */
    @POST("inviteLink/inviteCodeList")
    suspend fun getInviteCodeList(
        @Body request: InviteCodeListRequest
    ): ApiResponse<InviteCodeListResponse>

    /**
     * 邀请链接列表
     */
    @POST("inviteLink/inviteLinkList")
    suspend fun getInviteLinkList(
        @Body request: InviteLinkListRequest
    ): ApiResponse<InviteLinkListResponse>

    /**
     * Sends a QuickBuyMatchRequest and gets back a FastBuyModel rather than the OrderCommonModel
     * that buy, beforeBuy and createBuyOrder return. A caller therefore reads the match result
     * from a distinct model before it calls quickBuyConfirmBuy, which is the quick-buy method that
     * yields OrderCommonModel. The two calls use separate request types, so any data that must
     * pass from match to confirm has to be copied by the caller.
     */
    @POST("buyCenter/quickBuyMatchSellOrder")
    suspend fun quickBuyMatchSellOrder(
        @Body request: QuickBuyMatchRequest
    ): ApiResponse<FastBuyModel>

    /**
     * Confirms a quick buy with a QuickBuyConfirmRequest and returns OrderCommonModel. That is the
     * same result type as buy, createBuyOrder, beforeBuy, changeBuyBank and the appeal
     * submissions, so code that reads an order outcome can handle all of these in one place. The
     * call is posted under buyCenter beside quickBuyMatchSellOrder and sends nothing that links
     * the two, unless the caller places it in the request.
     */
    @POST("buyCenter/quickBuyConfirmBuy")
    suspend fun quickBuyConfirmBuy(
        @Body request: QuickBuyConfirmRequest
    ): ApiResponse<OrderCommonModel>

    /**
     * A GET under sellCenter with the same optional rewardCardId query as getSellPageData. When
     * rewardCardId is null, Retrofit leaves the parameter out of the URL, so the plain call and a
     * call with a card produce different query strings for the same path. The result is
     * AllPaymentInfoModel, a different type from the SellModel that getSellPageData returns.
     */
    @GET("sellCenter/getAllPaymentInfo")
    suspend fun getAllPaymentInfo(
        @Query("rewardCardId") rewardCardId: String? = null
    ): ApiResponse<AllPaymentInfoModel>

    /**
     * 卖出流程-点击完成 上传
     */
    @POST("sellCenter/buyCompleted")
    suspend fun sellBuyCompleted(
        @Body buyData: SellBuyCompletedRequest
    ): ApiResponse<OrderCommonModel>

    /**
     * Cancels with a typed CancelSellOrderRequest as the JSON body and an untyped ApiResponse<Any>
     * payload, so callers should rely on the wrapper rather than on the data. Unlike
     * cancelApplication, which sends platformOrder as a form field to
     * sellCenter/cancelApplication, this call needs a JSON converter for its body. Choosing the
     * wrong one of the two changes both the path and the encoding of the request.
     */
    @POST("sellCenter/cancelSellOrder")
    suspend fun cancelSellOrder(
        @Body request: CancelSellOrderRequest
    ): ApiResponse<Any>

    /**
     * Posts a ContinueMatchingRequest under sellCenter and receives an untyped Any payload. It
     * shares the prefix and the result type with cancelMatching, which follows. The two take
     * separate request classes, so each must be built on its own even when both refer to the same
     * sell order. Gson leaves an Any payload in whatever generic shape the JSON has, so the caller
     * must not cast it to a model.
     */
    @POST("sellCenter/continueMatching")
    suspend fun continueMatching(
        @Body request: ContinueMatchingRequest
    ): ApiResponse<Any>

    /**
     * Posts a CancelMatchingRequest under sellCenter, with an Any payload like continueMatching.
     * This path differs from both cancelSellOrder (sellCenter/cancelSellOrder) and
     * cancelApplication (sellCenter/cancelApplication), so the three cancel-style sell calls reach
     * three separate server routes. The caller must pick among them by method, since each takes
     * its own request form.
     */
    @POST("sellCenter/cancelMatching")
    suspend fun cancelMatching(
        @Body request: CancelMatchingRequest
    ): ApiResponse<Any>

    /**
     * Although the name mentions buying, the call is posted under sellCenter, the prefix of
     * sellBuyCompleted (sellCenter/buyCompleted), and not under buyCenter like buyCompleted below.
     * It returns a BeforeBuyCompletedResponse model. Of the completion calls declared here, it is
     * the only one with a dedicated response type; the others return Unit or OrderCommonModel.
     */
    @POST("sellCenter/beforeBuyCompleted")
    suspend fun beforeBuyCompleted(
        @Body request: BeforeBuyCompletedRequest
    ): ApiResponse<BeforeBuyCompletedResponse>

    /**
     * Marks completion on the buyCenter side with a BuyCompletedRequest and a Unit payload. Three
     * separate paths end in Completed: buyCenter/buyCompleted here, buyCenter/buyBankCompleted
     * used for USDT orders, and sellCenter/buyCompleted reached through sellBuyCompleted. Each
     * takes its own request class, so a caller must choose the method that matches the order's
     * flow.
     */
    @POST("buyCenter/buyCompleted")
    suspend fun buyCompleted(
        @Body request: BuyCompletedRequest
    ): ApiResponse<Unit>

    /**
     * Posts under buyCenter with a BuyCompletedForQuickWithdrawRequest. Unlike buyCompleted, which
     * returns Unit, the payload here is a bare Int rather than a model, so a caller reads a plain
     * number from the ApiResponse wrapper. A missing value surfaces according to the wrapper's own
     * nullability. The request class is separate from BuyCompletedRequest, so the two cannot share
     * one builder.
     */
    @POST("buyCenter/buyCompletedForQuickWithdraw")
    suspend fun buyCompletedForQuickWithdraw(
        @Body request: BuyCompletedForQuickWithdrawRequest
    ): ApiResponse<Int>

    /**
     * The payload is declared as a Gson JsonElement, so no model binding happens. The caller must
     * test whether the element is an object, an array, a primitive or JsonNull before it reads
     * fields, and must map it to a type by hand. Every other buy call in this interface returns a
     * concrete model type or Unit.
     */
    @POST("buyCenter/usdtBuy")
    suspend fun usdtBuy(
        @Body request: UsdtBuyRequest
    ): ApiResponse<JsonElement>

    /**
     * Posts a BuyListRequest under buyCenter and gets back a BuyModel. Its path,
     * buyCenter/buyList, is separate from buyCenter/getBuyOrderList, which takes an
     * OrderListRequest and returns an OrderListResponse. The two lists therefore come from
     * different routes with different request and response types and cannot be swapped.
     */
    @POST("buyCenter/buyList")
    suspend fun getBuyList(
        @Body request: BuyListRequest
    ): ApiResponse<BuyModel>

    /**
     * Returns task reward records as a paged BaseListBean of TaskListBean. The path sits under the
     * taskCollectionRecord prefix, not under taskCenter, where claimTaskReward,
     * getTaskRuleDetails, applyForVip and fetchTaskCenterDetails live. Paging input travels in the
     * TaskRewardPageListRequest body rather than in query strings.
     */
    @POST("taskCollectionRecord/getPageList")
    suspend fun getTaskRewardPageList(
        @Body request: TaskRewardPageListRequest
    ): ApiResponse<BaseListBean<TaskListBean>>

    /**
     * A GET with no parameters, so each call produces the same request URL. The result is a single
     * TaskRuleDetails object rather than a list. A caller that wants fresh rules has to call it
     * again, because nothing in this interface caches the response.
     */
    @GET("taskCenter/getTaskRuleDetails")
    suspend fun getTaskRuleDetails(): ApiResponse<TaskRuleDetails>

    /**
     * A POST with no declared parameters. For this verb Retrofit sends an empty request body, so
     * only the path and whatever headers the client attaches mark the request. The Unit payload
     * means success or failure is read from the ApiResponse wrapper alone.
     */
    @POST("taskCenter/applyForVip")
    suspend fun applyForVip(): ApiResponse<Unit>

    /**
     * A parameterless GET that returns one TaskCenterResponse for the task-centre screen. It is
     * separate from getTaskRuleDetails, so a screen that shows both the centre and the rules
     * issues two requests. Neither call depends on the other's result.
     */
    @GET("taskCenter/fetchTaskCenterDetails")
    suspend fun fetchTaskCenterDetails(): ApiResponse<TaskCenterResponse>

    /**
     * Unlike the other appeal calls in this interface, which submit appeals as form fields and
     * return OrderCommonModel, this one reads appeal data. It posts a FetchAppealDetailRequest as
     * a JSON body under sellCenter and returns a FetchAppealDetailModel.
     */
    @POST("sellCenter/fetchAppealDetail")
    suspend fun fetchAppealDetail(
        @Body request: FetchAppealDetailRequest
    ): ApiResponse<FetchAppealDetailModel>

    /**
     * Reads customer-service settings under the memberInformation prefix used by profile calls. It
     * returns the same CustomerServiceSystemModel as the two signUp-prefixed methods that follow,
     * so one handler can consume any of the three results. The caller picks the method by prefix.
     */
    @GET("memberInformation/getCurrentCustomerServiceSystem")
    suspend fun getCurrentCustomerServiceSystem(): ApiResponse<CustomerServiceSystemModel>

    /**
     * Same result type as getCurrentCustomerServiceSystem, but under the signUp prefix shared with
     * the registration, SMS and password-reset calls above. It sends no query, which distinguishes
     * it on the wire from the next method that uses the same path.
     */
    @GET("signUp/getCurrentCustomerServiceSystem")
    suspend fun getSignUpCurrentCustomerServiceSystem(): ApiResponse<CustomerServiceSystemModel>

    /**
     * Requests the same signUp/getCurrentCustomerServiceSystem path as the method above, but adds
     * an antCustomer query. The parameter is a non-null Int, so it is always sent, as
     * antCustomer=1 when the caller passes nothing, whereas the previous method sends no query at
     * all. Both return CustomerServiceSystemModel.
     */
    @GET("signUp/getCurrentCustomerServiceSystem")
    suspend fun getMaYiCustomerServiceSystem(
        @Query("antCustomer") antCustomer: Int = 1
    ): ApiResponse<CustomerServiceSystemModel>

}
