/*
 * Shows a merchant-level comparison screen with three parts: a RecyclerView table of feature rows,
 * a swipeable ViewPager of feature cards, and two tabbed PriceFragment pages filled from the
 * server's buy list. The parts talk through EventBus. A Position event moves the card pager, a
 * Price.DetailListBean event stores the chosen price and shows it, and a PaySuccessEvent closes
 * the screen. Paying is a chain of calls: onViewClicked needs a stored price and a checked box,
 * order then creates an order, and wX_Pay turns the prepay reply into a PayReq for App.api.
 */
package com.torroren.himerchant.core.member.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.member.adapter.CommonFragmentAdapter;
import com.torroren.himerchant.core.member.adapter.LevelAdapter;
import com.torroren.himerchant.core.member.adapter.LevelDetailViewAdapter;
import com.torroren.himerchant.core.member.entity.Item;
import com.torroren.himerchant.core.member.entity.LevelDetail;
import com.torroren.himerchant.core.member.entity.LevelDetailEntity;
import com.torroren.himerchant.core.member.entity.PrePayBean;
import com.torroren.himerchant.core.member.entity.Price;
import com.torroren.himerchant.core.member.entity.Vip;
import com.torroren.himerchant.core.member.entity.WXPay;
import com.torroren.himerchant.core.member.event.PaySuccessEvent;
import com.torroren.himerchant.core.member.event.Position;
import com.torroren.himerchant.core.member.fragment.PriceFragment;
import com.torroren.himerchant.core.zixun.ui.ZiXunDetailActivity;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ScalePageTransformer;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LevelDetailActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LevelAdapter levelAdapter;
    /**
     * Rows for levelAdapter, whose row kind is the first constructor argument: index 0 is a kind-0
     * header, indexes 1 to 11 are kind-1 Vip rows, and index 12 is the kind-2 discount row.
     */
    private List<LevelDetailEntity> levelDetailEntityList = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewPagerPrice)
    ViewPager viewPagerPrice;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private LevelDetailViewAdapter levelDetailViewAdapter;
    /**
     * Twelve cards numbered 1 to 12 for the card pager, in the same order as the table rows after
     * the header.
     */
    private List<LevelDetail> levelDetailList = new ArrayList<>();
    /**
     * Index 0 feeds the first tab and index 1 the second; getBuyList casts by these same indexes,
     * so the order must not change.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts so that price and payment events can reach this
        // screen; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The @BindView fields must already be bound here, or every view call below throws
        // NullPointerException.
        titleTitle.setText("等级详情");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> finish());

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LevelDetailEntity levelHeadEntity = new LevelDetailEntity(0, new Item());
        levelDetailEntityList.add(levelHeadEntity);
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("天天抢券", true, true, true)));
        // Index 1 is the first Vip row, because index 0 is the header.
        levelDetailEntityList.get(1).select = true;
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("活动创建不限", true, true, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("活动访问不限", true, true, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("身份标识", false, true, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("全民拼团", false, true, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("疯狂砍价", false, true, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("券画面设计", false, true, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("客户营销管理", false, true, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("皮肤定制", false, false, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("活动共享开关", false, false, true)));
        levelDetailEntityList.add(new LevelDetailEntity(1, new Vip("私人定制", false, false, true)));

        Item item = new Item();
        item.placeholder = "服务费折扣";
        item.placeholder1 = "无折扣";
        item.placeholder2 = "50%";
        item.placeholder3 = "免费%";
        // A single kind-2 row that carries four text slots, the label followed by three values.
        LevelDetailEntity levelDetailEntity = new LevelDetailEntity(2, item);
        levelDetailEntityList.add(levelDetailEntity);

        levelAdapter = new LevelAdapter(levelDetailEntityList);
        recyclerView.setAdapter(levelAdapter);


        levelDetailList.add(new LevelDetail(1, "天天抢券", "商家可以通过天天抢券，限时活动用超 低价格，吸引更多用户", "vip1"));
        levelDetailList.add(new LevelDetail(2, "活动创建不限", "玩转活动，数量不限，你的活动你做主。", "vip2"));
        levelDetailList.add(new LevelDetail(3, "活动访问不限", "不存在条条框框，活动与消费者无缝对 接，打造活动盛宴。", "vip3"));
        levelDetailList.add(new LevelDetail(4, "身份标识", "特有身份标识，尊贵权威，体现品牌形 象和信誉。", "vip4"));
        levelDetailList.add(new LevelDetail(5, "全民拼团", "创新的智能拼团，减少客户流失，增加 产品裂变，提高获客效率。", "vip5"));
        levelDetailList.add(new LevelDetail(6, "疯狂砍价", "裂变式客户传播方式，能够迅速曝光， 达成裂变效果。", "vip6"));
        levelDetailList.add(new LevelDetail(7, "券画面设计", "专业设计师设计让你的商品更具吸引力。 (有效期内，10张/月）", "vip7"));
        levelDetailList.add(new LevelDetail(8, "客户营销管理", "记录客户数据，为新老客户赠券，助你 更好地留存客户，保持黏性。", "vip8"));
        levelDetailList.add(new LevelDetail(9, "皮肤定制", "多业态主题选择，资深设计师量身打造， 彰显个性。", "vip9"));
        levelDetailList.add(new LevelDetail(10, "活动共享开关", "活动默认共享到悦购，如活动独立分享 可升级旗舰商家关闭。", "vip10"));
        levelDetailList.add(new LevelDetail(11, "私人定制", "专业活动策划团队，帮你精心策划，助 流量蹭蹭蹭（有效期内，1次/月）", "vip11"));
        levelDetailList.add(new LevelDetail(12, "服务费折扣", "高级商家、旗舰商家享受更低服务费更 多功能。", "vip12"));


        levelDetailViewAdapter = new LevelDetailViewAdapter(this, levelDetailList);
        viewPager.setPageTransformer(false, new ScalePageTransformer());
        viewPager.setAdapter(levelDetailViewAdapter);
        // The page margin comes from a dimension resource, so it scales with the screen like the
        // other layout sizes.
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.qb_px_2));
        // Keeps up to three cards on each side of the current one alive, so swiping between nearby
        // cards does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        fragmentList.add(new PriceFragment());
        fragmentList.add(new PriceFragment());
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPagerPrice.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPagerPrice);
        // The labels are set after setupWithViewPager, which rebuilds the tabs from the adapter;
        // getTabAt(0) and getTabAt(1) depend on the adapter having exactly these two pages.
        tabLayout.getTabAt(0).setText("高级商家");
        tabLayout.getTabAt(1).setText("旗舰商家");

        // Runs asynchronously; the price tabs stay empty until the reply fills them.
        getBuyList();

        // Only a change to checked opens ZiXunDetailActivity with "1"; unchecking does nothing.
        // The box state also gates onViewClicked.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ZiXunDetailActivity.open(LevelDetailActivity.this,"1");
                }
            }
        });


    }// onCreate

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, LevelDetailActivity.class));
    }

    /**
     * Shows a loading dialog, then fetches the price list for both tiers. Errors arrive through a
     * server code other than "0" or through error(); both are shown as a toast.
     */
    private void getBuyList() {
        LoadingUtil.LoadingDialog(LevelDetailActivity.this);
        ApiService.getApi().getBuyList()
                .enqueue(new CBImpl<BaseBean<List<Price>>>() {
                    @Override
                    protected void success(BaseBean<List<Price>> bean) {
                        if (bean.getCode().equals("0")) {
                            try {
                                List<Price> data = bean.getData();
                                // Entry 0 goes to the first tab and entry 1 to the second. With a
                                // single entry, the first tab is filled and get(1) throws, which
                                // the catch absorbs, so the second tab stays unset.
                                PriceFragment priceFragmentHeight = (PriceFragment) fragmentList.get(0);
                                priceFragmentHeight.setData(data.get(0).getDetailList());

                                PriceFragment priceFragmentFlagship = (PriceFragment) fragmentList.get(1);
                                priceFragmentFlagship.setData(data.get(1).getDetailList());

                            } catch (Exception e) {
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    /**
     * Passes the index straight to the card pager; ViewPager clamps an out-of-range index to its
     * first or last page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Position position) {
        viewPager.setCurrentItem(position.index);
    }


    /**
     * Each new price event replaces the one before, so the last choice posted is the one that gets
     * ordered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Price.DetailListBean detailListBean) {
        tvTotalPrice.setText("费用:" + detailListBean.discountPrice);
        this.detailListBean = detailListBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_detail;
    }

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    /**
     * Closing here ends the payment chain started in onViewClicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent paySuccessEvent) {
        finish();
    }

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Stays null until a Price.DetailListBean event arrives; while it is null, paying does
     * nothing.
     */
    private Price.DetailListBean detailListBean;
    private String orderId;

    /**
     * Returns quietly unless a price has been chosen and the checkbox is checked; otherwise it
     * orders by the chosen price's id.
     */
    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        if (detailListBean == null) {
            return;
        }
        if (!checkbox.isChecked()){
            return;
        }
        order(detailListBean.id);
    }

    /**
     * Creates an order for the price id. On code "0" it reads the new order's "id" from the reply
     * data and passes it to wX_Pay. Any other code ends the chain with no message.
     */
    private void order(String id) {
        LoadingUtil.LoadingDialog(LevelDetailActivity.this);

        ApiService.getApi().order(id)
                .enqueue(new CBImpl<BaseBean>() {
                    @Override
                    protected void success(BaseBean bean) {
                        if (bean.getCode().equals("0")) {
                            try {
                                // An unchecked cast: data that is not a map, or a missing "id",
                                // stops the chain through the catch or through a null id.
                                Map<String, String> data = (Map<String, String>) bean.getData();
                                String id = data.get("id");
                                wX_Pay(id);

                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    @BindView(R.id.ll_proto)
    LinearLayout llProto;

    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Requests prepay data for the order id. A reply without data or without a link string returns
     * without building a request.
     */
    private void wX_Pay(String id) {
        LoadingUtil.LoadingDialog(LevelDetailActivity.this);
        ApiService.getApi().wxPayOrder(id)
                .enqueue(new CBImpl<BaseBean<PrePayBean>>() {
                    @Override
                    protected void success(BaseBean<PrePayBean> data) {
                        if (data.getCode().equals("0")) {
                            if (data.getData() == null) {
                                return;
                            }
                            if (data.getData().getLinkStr() == null) {
                                return;
                            }
                            // The link string is itself JSON; Gson parses it into WXPay, and its
                            // fields are copied one by one into the PayReq.
                            String wxPayInfoStr = data.getData().getLinkStr();
                            WXPay wxPay = new GsonBuilder().create().fromJson(wxPayInfoStr, WXPay.class);
                            PayReq req = new PayReq();
                            req.appId = wxPay.getAppid();
                            req.partnerId = wxPay.getPartnerid();
                            req.prepayId = wxPay.getPrepayid();
                            req.packageValue = wxPay.getPackageX();
                            req.nonceStr = wxPay.getNoncestr();
                            req.timeStamp = wxPay.getTimestamp();
                            req.sign = wxPay.getSign();
                            // The payment result is not returned here; this screen reacts only
                            // when a PaySuccessEvent is posted.
                            App.api.sendReq(req);

                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                        ToastUtil.show(e.getMessage());
                    }
                });

    }

}
