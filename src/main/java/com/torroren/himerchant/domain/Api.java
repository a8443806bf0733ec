/*
 * Declares the app's HTTP service contract for Retrofit: each abstract method binds one server
 * endpoint, relative to the client's base URL, to a typed response wrapped in BaseBean. Retrofit
 * generates the implementation at runtime. Callers get a Call that sends nothing until it is
 * executed or enqueued. Arguments go out as @Query parameters, @QueryMap entries, @HeaderMap
 * headers, a @Body map turned into the request body by the configured converter, or a
 * MultipartBody for the image upload. Methods typed with a raw BaseBean leave the payload's shape
 * to the caller.
 */
package com.torroren.himerchant.domain;

import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.activitymanager.entity.Market;
import com.torroren.himerchant.core.activitymanager.entity.Product;
import com.torroren.himerchant.core.activitymanager.entity.ProductGuiGe;
import com.torroren.himerchant.core.activitymanager.entity.ProductKanJiaDetail;
import com.torroren.himerchant.core.activitymanager.entity.ProductPinTuanDetail;
import com.torroren.himerchant.core.activitymanager.entity.ReviewRecord;
import com.torroren.himerchant.core.activitymanager.entity.SkuInfo;
import com.torroren.himerchant.core.anli.entity.AnLi;
import com.torroren.himerchant.core.guider.entity.VersionBean;
import com.torroren.himerchant.core.home.entity.BillPageBean;
import com.torroren.himerchant.core.home.entity.CashIncomePageBean;
import com.torroren.himerchant.core.home.entity.CollectionResult;
import com.torroren.himerchant.core.home.entity.DayReportBean;
import com.torroren.himerchant.core.home.entity.ElectricInfoBean;
import com.torroren.himerchant.core.home.entity.GoodsAuditBean;
import com.torroren.himerchant.core.home.entity.GoodsPageBean;
import com.torroren.himerchant.core.home.entity.GoodsTypesBean;
import com.torroren.himerchant.core.home.entity.HomeInfoBean;
import com.torroren.himerchant.core.home.entity.InCome;
import com.torroren.himerchant.core.home.entity.InComeNew;
import com.torroren.himerchant.core.home.entity.ItemAccountBean;
import com.torroren.himerchant.core.home.entity.LiveFeeMenuBean;
import com.torroren.himerchant.core.home.entity.MonthReportBean;
import com.torroren.himerchant.core.home.entity.PayFeePageBean;
import com.torroren.himerchant.core.home.entity.PropertyAmountBean;
import com.torroren.himerchant.core.home.entity.PropertyInfoBean;
import com.torroren.himerchant.core.home.entity.TradingAccountPageBean;
import com.torroren.himerchant.core.home.entity.UnEditGoodsBean;
import com.torroren.himerchant.core.home.entity.UpImageResultBean;
import com.torroren.himerchant.core.home.entity.UseElectricityPageBean;
import com.torroren.himerchant.core.home.entity.VerifyIncomePageBean;
import com.torroren.himerchant.core.home.entity.VerrficationRecord;
import com.torroren.himerchant.core.home.entity.WeekBean;
import com.torroren.himerchant.core.home.entity.WeekReportBean;
import com.torroren.himerchant.core.home.theme.bean.ThemeBean;
import com.torroren.himerchant.core.home.theme.bean.ThemeListBean;
import com.torroren.himerchant.core.member.entity.PrePayBean;
import com.torroren.himerchant.core.member.entity.Price;
import com.torroren.himerchant.core.tinchequan.entity.Park;
import com.torroren.himerchant.core.tinchequan.entity.SendTicket;
import com.torroren.himerchant.core.tinchequan.entity.SendTicketRecord;
import com.torroren.himerchant.core.tinchequan.entity.Sku;
import com.torroren.himerchant.core.tinchequan.entity.TicketReview;
import com.torroren.himerchant.core.tixian.entity.TixianRecord;
import com.torroren.himerchant.core.user.entity.BuyRecord;
import com.torroren.himerchant.core.user.entity.DistributionInfo;
import com.torroren.himerchant.core.user.entity.FreightOrderInfo;
import com.torroren.himerchant.core.user.entity.FreightRechargeUrlBean;
import com.torroren.himerchant.core.user.entity.FreightRecordInfo;
import com.torroren.himerchant.core.user.entity.IncomeOrderDetailBean;
import com.torroren.himerchant.core.user.entity.ShopInfoBean;
import com.torroren.himerchant.core.user.entity.SonAccountBean;
import com.torroren.himerchant.core.user.entity.TakeOutOrderInfo;
import com.torroren.himerchant.core.user.entity.TakeOutOrderInfoSecond;
import com.torroren.himerchant.core.user.entity.TakeOutOrderPageBean;
import com.torroren.himerchant.core.user.entity.ToShopOrderInfo;
import com.torroren.himerchant.core.user.entity.ToShopOrderPageBean;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.core.zixun.entity.Faq;
import com.torroren.himerchant.core.zixun.entity.ZiXun;
import com.torroren.himerchant.push.entity.OrderCommingEvent;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Api {
    /**
     * 登录
     */
    @POST("user/login")
    Call<BaseBean<UserBean>> loginByPhone(@Body Map<String, Object> map);

    /**
     * 获取验证码
     */
    @POST("user/sendforgetVcode")
    Call<BaseBean> getAuthCode(@HeaderMap Map<String, String> headers, @Query("mobile") String mobile);

    /**
     * 重设密码
     */
    @POST("user/resetPwd")
    Call<BaseBean> resetPassWord(@Body Map<String, Object> map);

    /**
     * 修改密码
     */
    @POST("user/changePwd")
    Call<BaseBean> changePassWord(@Body Map<String, Object> map);

    /**
     * 版本更新
     */
    @GET("version/check")
    Call<BaseBean<VersionBean>> doVersionUpDate(@Query("type") int type);

    /**
     * 获取首页信息
     */
    @GET("stats/today")
    Call<BaseBean<HomeInfoBean>> getHomeInfo();

    /**
     * 获取商品种类
     */
    @POST("product/manage/categoryList")
    Call<BaseBean<List<GoodsTypesBean>>> getGoodsKinds();

    /**
     * 上传图片
     */
    @POST("file-management/uploadPicture")
    Call<BaseBean<UpImageResultBean>> doUploadImage(@Body MultipartBody body);

    /**
     * 获取商品单位
     */
    @GET("product/manage/attributeList")
    Call<BaseBean<List<UnEditGoodsBean.SkuListBean>>> getGoodsUnit(@Query("categoryId") String categoryId);

    /**
     * 新增商品
     */
    @POST("product/manage/saveProduct")
    Call<BaseBean> doAddGoods(@Body Map<String, Object> map);

    /**
     * 获取商品列表
     */
    @POST("product/manage/searchProduct")
    Call<BaseBean<GoodsPageBean>> getGoodsList(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);


    /**
     * 查看商品信息
     */
    @GET("product/manage/spuDetail")
    Call<BaseBean<UnEditGoodsBean>> doViewGoodsInfo(@Query("spuId") String spuId);

    /**
     * 商品上下架
     */
    @POST("product/manage/downProduct")
    Call<BaseBean> doUpDownGoods(@Body Map<String, Object> map);

    /**
     * 验证商品
     */
    @POST("order/verifyGoods")
    Call<BaseBean> doVerfifyGoods(@Query("goodsId") String goodsId);

    /**
     * 账户详情
     */
    @POST("aggpay/transactionRecord")
    Call<BaseBean<BillPageBean>> getAccountDetail(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);

    /**
     * 交易详情
     */
    @POST("aggpay/transactionDetail")
    Call<BaseBean<IncomeOrderDetailBean>> getIncomeDetailInfo(@Query("id") String id);

    /**
     * 交易退款
     */
    @POST("aggpay/transactionRefund")
    Call<BaseBean> getRefundIncomeInfo(@Query("id") String id);


    /**
     * 商品审核信息
     */
    @GET("product/manage/spuCheckDetail")
    Call<BaseBean<GoodsAuditBean>> doViewGoodsAuditInfo(@Query("spuId") String spuId);


    /**
     * 首页商品海报
     */
    @POST("product/manage/getProductposters")
    Call<BaseBean> doGeneratePoster(@Query("spuId") String spuId);

    /**
     * 验证订单
     */
    @POST("order/verifyOrder")
    Call<BaseBean> doVerfifyOrder(@Query("orderNo") String orderNo);

    /**
     * 获取日统计数据
     */
    @GET("stats/dailyReport")
    Call<BaseBean<DayReportBean>> getDayReport(@Query("date") String date);

    /**
     * 获取周统计数据
     */
    @GET("stats/weeklyReport")
    Call<BaseBean<WeekReportBean>> getWeekReport(@Query("monday") String date);

    /**
     * 获取月统计数据
     */
    @GET("stats/monthlyReport")
    Call<BaseBean<MonthReportBean>> getMonthReport(@Query("month") String date);

    /**
     * 二维码信息
     */
    @POST("merchant/pay/collectionYueCard")
    Call<BaseBean<CollectionResult>> collectionYueCard(@Body Map<String, Object> map);

    /**
     * 支付宝下单
     */
    @POST("merchant/pay/alipay")
    Call<BaseBean<PrePayBean>> aliPayOrder(@Query("orderNo") String orderNo);

    /**
     * 微信下单
     */
    @POST("merchant/pay/wxpayorder")
    Call<BaseBean<PrePayBean>> wxPayOrder(@Query("orderNo") String orderNo);

    /**
     * 电费下单
     */
    @POST("merchant/pay/getPayOrder")
    Call<BaseBean> makeElectricOrder(@Body Map<String, Object> map);

    /**
     * 获取商户信息
     */
    @POST("merchant/info")
    Call<BaseBean<UserBean>> getMerchantInfo();

    /**
     * 获取周范围
     */
    @GET("stats/weekRange")
    Call<BaseBean<List<WeekBean>>> getWeeksRang();

    /**
     * 停车券列表
     */
    @POST("parkCoupon/couponlist")
    Call<BaseBean<SendTicket>> couponlist(@Query("page") int page, @Query("size") int size);

    /**
     * 交易日统计列表
     */
    @POST("aggpay/dailyStats")
    Call<BaseBean<TradingAccountPageBean>> getAccountList(@Query("page") int page, @Query("size") int size);

    /**
     * 物业费下单
     */
    @POST("merchant/pay/getFeePayOrde")
    Call<BaseBean> makePropertyOrder(@Body Map<String, Object> map);

    /**
     * 申请停车券
     */
    @POST("parkCoupon/apply")
    Call<BaseBean> apply(@Body Map<String, Object> map);


    /**
     * 停车券预付
     */
    @POST("parkCoupon/prepaid")
    Call<BaseBean<Park.RecordsBean>> prepaid(@Query("merchantApplyId") String merchantApplyId);

    /**
     * 停车券商品列表
     */
    @POST("parkCoupon/parkCouponList")
    Call<BaseBean<List<Sku>>> parkCouponList();

    /**
     * 停车券下单
     */
    @POST("parkCoupon/order")
    Call<BaseBean> parkCouponOrder(@Query("merchantApplyId") String merchantApplyId);


    /**
     * 停车券申请列表
     */
    @POST("parkCoupon/applyList")
    Call<BaseBean<Park>> applyList(@Body Map<String, Object> map, @Query("page") int page, @Query("size") int size);

    /**
     * 取消停车券
     */
    @POST("parkCoupon/cancel")
    Call<BaseBean> cancel(@Query("merchantCouponId") String merchantCouponId);

    /**
     * 查看发券二维码
     */
    @POST("parkCoupon/showGiveCode")
    Call<BaseBean<SendTicket.RecordsBean>> showGiveCode(@Query("merchantCouponId") String merchantCouponId);

    /**
     * 按停车券申请查看发券二维码
     */
    @POST("parkCoupon/showGiveCodeByParkApply")
    Call<BaseBean<SendTicket.RecordsBean>> showGiveCodeByParkApply(@Query("merchantApplyId") String merchantApplyId);


    /**
     * 查看优惠券发券二维码
     */
    @POST("/discountCoupon/showGiveCode")
    Call<BaseBean<SendTicket.RecordsBean>> discountShowGiveCode(@Query("merchantCouponId") String merchantCouponId, @Query("type") int type);

    /**
     * 查看审核过程
     */
    @POST("parkCoupon/checkRecord")
    Call<BaseBean<List<TicketReview>>> checkRecord(@Query("merchantApplyId") String merchantApplyId);

    /**
     * 获取活动商品列表
     */
    @POST("market/findSpuList")
    Call<BaseBean<List<Product>>> findSpuList(@Query("type") String type);

    /**
     * 获取商品规格
     */
    @POST("market/getAttrSkuRef")
    Call<BaseBean<List<ProductGuiGe>>> getAttrSkuRef(@Query("spuId") String spuId);

    /**
     * 停车券发放记录
     */
    @POST("parkCoupon/grantRecord")
    Call<BaseBean<SendTicketRecord>> grantRecord(@Query("page") int page, @Query("size") int size);

    /**
     * 二维码发放状态
     */
    @POST("parkCoupon/grantStatus")
    Call<BaseBean> grantStatus(@Query("qrcodeId") String qrcodeId);

    /**
     * 提交审核
     */
    @POST("parkCoupon/submitCheck")
    Call<BaseBean> submitCheck(@Query("merchantCouponId") String merchantCouponId);

    /**
     * 市场
     */
    @POST("market/marketList")
    Call<BaseBean<Market>> marketList(@QueryMap Map<String, Object> map);

    /**
     * 获取海报
     */
    @POST("market/getPoster")
    Call<BaseBean> getPoster(@QueryMap Map<String, Object> map);

    /**
     * 获取sku信息
     */
    @POST("market/getSkuInfo")
    Call<BaseBean<SkuInfo>> getSkuInfo(@Body Map<String, Object> map);


    /**
     * 团购详情
     */
    @POST("market/getGrouponById")
    Call<BaseBean<ProductPinTuanDetail>> getGrouponById(@Query("id") String id);


    /**
     * 砍价详情
     */
    @POST("market/getHelp")
    Call<BaseBean<ProductKanJiaDetail>> getHelp(@Query("id") String id);

    /**
     * 现金收入明细
     */
    @POST("income/cashSearch")
    Call<BaseBean<CashIncomePageBean>> getCashIncomeDetail(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);


    /**
     * 现金收入统计
     */
    @POST("income/cashStats")
    Call<BaseBean> getCashIncomeStatistics(@Body Map<String, Object> map);


    /**
     * 现金券列表
     */
    @POST("discountCoupon/cashCouponList")
    Call<BaseBean<List<Sku>>> cashCouponList();

    /**
     * 优惠券列表
     */
    @POST("discountCoupon/couponList")
    Call<BaseBean<List<Sku>>> discountCouponList();


    /**
     * 提交审核
     */
    @GET("discountCoupon/submitCheck")
    Call<BaseBean> discountSubmitCheck(@Query("applyId") String applyId, @Query("coupType") int coupType);

    /**
     * 可用优惠券
     */
    @POST("discountCoupon/releasableList")
    Call<BaseBean<SendTicket>> releasableList(@Query("page") int page, @Query("size") int size);


    /**
     * 优惠券申请
     */
    @POST("discountCoupon/apply")
    Call<BaseBean> discountApply(@Body Map<String, Object> map);

    /**
     * 首次设置提现密码
     */
    @POST("meruser/firstWithdrawPwd")
    Call<BaseBean> firstWithdrawPwd(@Body Map<String, Object> map);

    /**
     * 商品上架
     */
    @POST("market/putaway")
    Call<BaseBean> putaway(@Body Map<String, Object> map);


    /**
     * 优惠券发放记录
     */
    @POST("discountCoupon/grantRecord")
    Call<BaseBean<SendTicketRecord>> discountGrantRecord(@Query("page") int page, @Query("size") int size);


    /**
     * 优惠券申请列表
     */
    @POST("discountCoupon/applyList")
    Call<BaseBean<Park>> discountApplyList(@Body Map<String, Object> map, @Query("page") int page, @Query("size") int size);

    /**
     * 取消优惠券
     */
    @POST("discountCoupon/cancel")
    Call<BaseBean> discountCancel(@Query("id") String id, @Query("coupType") int coupType);

    /**
     * 常见问题栏目列表
     */
    @GET("advisory/faqColumnList")
    Call<BaseBean<ZiXun>> faqColumnList();

    /**
     * 常见问题详情
     */
    @GET("advisory/getFaq")
    Call<BaseBean<Faq>> getFaq(@Query("id") String id);


    /**
     * 查询优惠券审核过程
     */
    @POST("discountCoupon/checkRecord")
    Call<BaseBean<List<TicketReview>>> discountCheckRecord(@Query("id") String merchantApplyId, @Query("coupType") int coupType);


    /**
     * 设置活动状态
     */
    @POST("market/setStatus")
    Call<BaseBean> setStatus(@Body Map<String, Object> map);

    /**
     * 退出登录
     */
    @POST("user/logout")
    Call<BaseBean> doLogOut(@Body Map<String, Object> map);
    /**
     * 关闭商户
     */
    @POST("merchant/closed")
    Call<BaseBean> closed();

    /**
     * 设置全局音响
     */
    @POST("merchant/voiceSettings")
    Call<BaseBean> doVoiceSetting(@Body Map<String, Object> map);

    /**
     * 已绑定户号列表
     */
    @POST("fee/searchUserDoorno")
    Call<BaseBean<List<ItemAccountBean>>> getBindAccountList();

    /**
     * 通过户号查询户主信息
     */
    @GET("fee/searchDoornoMessage")
    Call<BaseBean<ItemAccountBean>> accountConfirm(@Query("doorno") String doorno);

    /**
     * 绑定电费账号
     */
    @POST("fee/updateDoornoRef")
    Call<BaseBean<ItemAccountBean>> bindAccount(@Query("doorno") String doorno);

    /**
     * 删除电费账号
     */
    @POST("fee/deleteDoorno")
    Call<BaseBean> deletElectricAccount(@Query("doorno") String doorno);

    /**
     * 获取电费缴费记录
     */
    @GET("fee/feePayRecord")
    Call<BaseBean<PayFeePageBean>> getPayFeeList(@Query("newDoorno") String newDoorno, @Query("page") int page, @Query("size") int size);

    /**
     * 用电记录
     */
    @POST("fee/recordList")
    Call<BaseBean<UseElectricityPageBean>> queryElectricity(@Body Map<String, Object> map, @Query("page") int page, @Query("size") int size);

    /**
     * 用电详情
     */
    @GET("fee/getElectricDetail")
    Call<BaseBean<ElectricInfoBean>> getElectricInfo(@Query("doorno") String doorno);

    /**
     * 查询缴费结果
     */
    @GET("fee/getResult")
    Call<BaseBean> checkPropertyOrder(@Query("orderNo") String orderNo);

    /**
     * 物业信息
     */
    @GET("fee/getPropertyDetail")
    Call<BaseBean<PropertyInfoBean>> getPropertyInfo(@Query("doorno") String doorno);

    /**
     * 获取物业费金额
     */
    @POST("fee/getPropertyFee")
    Call<BaseBean<PropertyAmountBean>> makePropertyAmount(@Body Map<String, Object> map);

    /**
     * 生活缴费菜单
     */
    @GET("fee/feePayMenu")
    Call<BaseBean<List<LiveFeeMenuBean>>> getLiveFeeMenu(@Query("doorno") String doorno);

    /**
     * 添加商家备注
     */
    @POST("aggpay/addSellerRemark")
    Call<BaseBean> addSellerRemark(@Query("id") String id, @Query("sellerRemark") String sellerRemark);

    /**
     * 核销收入统计
     */
    @POST("income/verifyStats")
    Call<BaseBean> getVerifyIncomeStatistics(@Body Map<String, Object> map);

    /**
     * 核销收入明细
     */
    @POST("income/verifySearch")
    Call<BaseBean<VerifyIncomePageBean>> getVerifyIncomeDetail(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);

    /**
     * 按sku核销统计
     */
    @POST("income/verifyStatsSku")
    Call<BaseBean> verifyStatsSku(@Body Map<String, Object> map);

    /**
     * 查看审核过程
     */
    @POST("market/viewCheck")
    Call<BaseBean<ReviewRecord>> viewCheck(@Body Map<String, Object> map);

    /**
     * 会员等级购买列表
     */
    @GET("merchant/level/getBuyList")
    Call<BaseBean<List<Price>>> getBuyList();

    /**
     * 添加拼团商品
     */
    @POST("market/saveGroupon")
    Call<BaseBean> saveGroupon(@Body Map<String, Object> map);

    /**
     * 添加砍价商品
     */
    @POST("market/saveHelp")
    Call<BaseBean> saveHelp(@Body Map<String, Object> map);

    /**
     * 会员等级下单
     */
    @POST("merchant/level/order")
    Call<BaseBean> order(@Query("detailId") String detailId);


    /**
     * 提现银行卡
     */
    @POST("bankCard/withdrawBank")
    Call<BaseBean> withdrawBank();


    /**
     * 退款
     */
    @POST("aggpay/transactionRefund")
    Call<BaseBean> transactionRefund(@Query("id") String id);

    /**
     * 购买记录
     */
    @GET("merchant/level/purchaseRecord")
    Call<BaseBean<BuyRecord>> purchaseRecord(@Query("page") int page, @Query("size") int size);

    /**
     * 查提现审核结果
     */
    @POST("withdraw/searchRecord")
    Call<BaseBean<TixianRecord>> searchRecord(@QueryMap Map<String, Object> map);

    /**
     * 商家提现
     */
    @POST("withdraw/withdrawalCheck")
    Call<BaseBean> withdrawalCheck(@Body Map<String, Object> map);

    /**
     * 搜索到店订单
     */
    @GET("toShop/searchList")
    Call<BaseBean<ToShopOrderPageBean>> searchList(@Query("page") int page, @Query("size") int size, @Query("pickup") String pickup, @Query("term") String term);

    /**
     * 配送信息
     */
    @GET("merchant/delivery/configuration")
    Call<BaseBean<DistributionInfo>> getDestributionInfo();

    /**
     * 配送订单列表
     */
    @GET("goHome/deliveryb/list")
    Call<BaseBean<TakeOutOrderPageBean>> getTakeOutOrDerList(@Query("page") int page, @Query("size") int size, @Query("status") int status, @Query("term") String term);

    /**
     * 配送订单详情
     */
    @GET("goHome/deliveryb/details")
    Call<BaseBean<TakeOutOrderInfo>> getTakeOutOrDerInfo(@Query("orderNo") String orderNo);

    /**
     * 配送订单详情
     */
    @GET("goHome/deliveryb/details")
    Call<BaseBean<TakeOutOrderInfoSecond>> getTakeOutOrDerInfoSecond(@Query("orderNo") String orderNo);

    /**
     * 到店订单列表
     */
    @GET("toShop/list")
    Call<BaseBean<ToShopOrderPageBean>> getToShopOrDerList(@Query("page") int page, @Query("size") int size, @Query("pickup") String pickup, @Query("term") String term);

    /**
     * 到店订单详情
     */
    @GET("toShop/getOrder")
    Call<BaseBean<ToShopOrderInfo>> getToShopOrDerInfo(@Query("goodsId") String goodsId);

    /**
     * 配送费余额
     */
    @GET("merchant/delivery/balance")
    Call<BaseBean<FreightRecordInfo>> getShopFreightInfo();

    /**
     * 配送费账单
     */
    @GET("merchant/delivery/freightBill")
    Call<BaseBean<FreightOrderInfo>> getShopOrderInfo(@Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 配送费充值
     */
    @GET("merchant/delivery/recharge")
    Call<BaseBean<FreightRechargeUrlBean>> rechargeShopFreight(@Query("amount") String amount);

    /**
     * 设置配送方式
     */
    @GET("merchant/delivery/modifyType")
    Call<BaseBean> setDestributionInfo(@Query("type") int type);

    /**
     * 主题详情
     */
    @GET("themetemplate/detail")
    Call<BaseBean<ThemeBean>> getThemeDetail(@Query("id") String id);

    /**
     * 应用主题
     */
    @GET("themetemplate/apply")
    Call<BaseBean> getThemeApply(@Query("id") String id);

    /**
     * 主题列表
     */
    @GET("themetemplate/list")
    Call<BaseBean<ThemeListBean>> getThemeList(@Query("page") int page, @Query("size") int size, @Query("formName") String formName);

    /**
     * 获得未处理配送订单总数量
     */
    @GET("goHome/deliveryb/unprocessed")
    Call<BaseBean<OrderCommingEvent>> getShopOrderNoHandInfo();


    /**
     * 接单
     */
    @GET("goHome/deliveryb/orders")
    Call<BaseBean> doAcceptOrDer(@Query("orderNo") String orderNo);

    /**
     * 立即配送
     */
    @GET("goHome/deliveryb/immediately")
    Call<BaseBean> doSendOutOrDer(@Query("orderNo") String orderNo);

    /**
     * 完成配送
     */
    @GET("goHome/deliveryb/accomplish")
    Call<BaseBean> doCompleteDelievery(@Query("orderNo") String orderNo);

    /**
     * 拒单
     */
    @GET("goHome/deliveryb/noOrders")
    Call<BaseBean> doRefuseOrDer(@Query("orderNo") String orderNo);

    /**
     * 获取子账号列表
     */
    @GET("meruser/list")
    Call<BaseBean<List<SonAccountBean>>> getSonAccounts();

    /**
     * 添加子账号
     */
    @POST("meruser/addUser")
    Call<BaseBean> doAddSonAccount(@Body Map<String, Object> map);

    /**
     * 删除子账号
     */
    @POST("meruser/delUser")
    Call<BaseBean> doDeleteSonAccount(@Query("userId") String userId);

    /**
     * 子账号重置密码
     */
    @POST("meruser/resetloginPwd")
    Call<BaseBean> doResetSonAccountPawd(@Body Map<String, Object> map);

    /**
     * 获取验证码
     */
    @POST("meruser/vcode")
    Call<BaseBean> vcode(@Query("mobile") String mobile);


    /**
     * 创建店铺
     */
    @POST("merchant/delivery/createShop")
    Call<BaseBean<ShopInfoBean>> createShopInfo(@Body Map<String, Object> map);

    /**
     * 商户案例搜索
     */
    @POST("merchantCase/search")
    Call<BaseBean<AnLi>> merchantCaseSearch(@Body Map<String, Object> map);

    /**
     * 商户案例列表
     */
    @POST("merchantCase/caseList")
    Call<BaseBean> caseList(@Query("id") String id);


    /**
     * 可核销列表(分sku)
     */
    @POST("income/verificationSkuDetail")
    Call<BaseBean<VerrficationRecord>> verificationSkuDetail(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);


    /**
     * 可核销列表(分条)
     */
    @POST("income/verificationPage")
    Call<BaseBean<InComeNew>> verificationPage(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);

    /**
     * 月收入概况
     */
    @GET("income/index")
    Call<BaseBean<InCome>> incomeIndex(@Query("yearMonth") String yearMonth);
}
