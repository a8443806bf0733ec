/*
 * Tests the group-buy and bargain campaign screens opened from the main screen's campaign entry,
 * running against the test server's campaigns table. A helper logs in, waits for the member level
 * to load and then opens the manager. The tests read campaign rows from its state tabs with
 * `page`, `row` and `inRow`, and drive the row buttons, the time filter, the share dialog and the
 * create and edit forms. After an action they check both the lists and the server's campaign rows,
 * using `_status`, `skuId` and similar fields, so every change must be visible on screen and
 * stored on the server.
 */
package com.torroren.himerchant.market;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.activitymanager.ui.ActivityManagerActivity;
import com.torroren.himerchant.core.activitymanager.ui.CreateMarketActivity;
import com.torroren.himerchant.core.activitymanager.ui.FightTogetherActivity;
import com.torroren.himerchant.core.activitymanager.ui.KanJiaActivity;
import com.torroren.himerchant.core.activitymanager.ui.ReviewRecordActivity;
import com.torroren.himerchant.core.anli.ui.YouXiuAnLiActivity;
import com.torroren.himerchant.core.huodongdaili.HuoDongDaiLiActivity;
import com.torroren.himerchant.core.member.ui.LevelDetailActivity;
import com.torroren.himerchant.goods.Screens;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;

/** Group-buy and bargain campaigns, from 首页 活动管理 against the server replacement. */
public class CampaignTest extends Screens {

    /**
     * The campaign entry depends on the merchant level, so the helper first waits for the level
     * text fetched on the main screen. Clicking before that could go somewhere else, as the
     * level-zero test shows.
     */
    private ActivityManagerActivity openCampaigns() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        // the level fetch on 首页 opens the gate
        shows(main.findViewById(R.id.tv_member_level), "高级商家");
        click(main.findViewById(R.id.tv_huo_dong_guan_li));
        return next(ActivityManagerActivity.class);
    }

    /**
     * This returns null when no campaign matches. The create test relies on that to show a failed
     * attempt stored nothing.
     */
    private JsonObject campaign(String field, String value) {
        return server.state.find("campaigns", field, value);
    }

    /**
     * A static setter with three arguments, used to fill the form fields by id.
     */
    private static void text(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void listsByStateKindAndTime() throws Exception {
        ActivityManagerActivity a = openCampaigns();
        String[] groups = {"可乐三人团", "薯片两人团", "大包薯片团", "可乐畅饮团", "洗发水团购"};
        // Each of the five group-buy tabs must list its own seeded campaign.
        for (int tab = 0; tab < groups.length; tab++) await(page(a, tab), groups[tab]);
        await(page(a, 3), "库存44件");
        // Switching to bargains reloads the same tabs. The started tab then shows the bargain
        // instead of the group buy.
        click(a.findViewById(R.id.tv_kanjia));
        View started = page(a, 3);
        await(started, "洗发水砍价");
        gone(started, "可乐畅饮团");
        // from a custom start date (created three days ago is before it), then a preset range again
        click(a.findViewById(R.id.ll_select_time));
        // Option 4 is the custom range, and `pickDay(-2)` sets its start to two days ago. That
        // drops the bargain created three days ago, and picking option 0 brings it back.
        pick(4);
        pickDay(-2);
        gone(started, "洗发水砍价");
        click(a.findViewById(R.id.ll_select_time));
        pick(0);
        await(started, "洗发水砍价");
    }

    @Test
    public void rowActionsMoveCampaignsBetweenTabs() throws Exception {
        ActivityManagerActivity a = openCampaigns();
        View started = page(a, 3);
        // On a started row, the red button opens the share dialog. Confirming and taking the first
        // share target must share campaign M204's poster from the server's files.
        click(inRow(started, "可乐畅饮团", R.id.tv_red));
        click(latestDialog().findViewById(R.id.tv_share_confirm));
        shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
        settle();
        toast("分享成功！");
        assertEquals(server.baseUrl() + "files/poster-market-M204.png", UMShareAPI.lastShare.getMedia().toUrl());
        // The grey button on a started row takes it off sale after confirmation, which moves it to
        // tab 4. The red button there puts it back on sale on tab 3.
        click(inRow(started, "可乐畅饮团", R.id.tv_grey));
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        gone(started, "可乐畅饮团");
        View down = page(a, 4);
        click(inRow(down, "可乐畅饮团", R.id.tv_red));
        gone(down, "可乐畅饮团");
        await(page(a, 3), "可乐畅饮团");
        // On tab 0 the grey button opens the review record with the rejection reason, and editing
        // from there opens the group-buy form already filled in.
        click(inRow(page(a, 0), "可乐三人团", R.id.tv_grey));
        ReviewRecordActivity r = next(ReviewRecordActivity.class);
        shows(r.findViewById(R.id.tv_review_reason), "商品审核原因: 拼团价低于成本价，请调整后重新提交");
        click(r.findViewById(R.id.tv_edit));
        FightTogetherActivity f = next(FightTogetherActivity.class);
        shows(f.findViewById(R.id.et_product_name), "可乐三人团");
        await(root(f), "330ml");
    }

    @Test
    public void createGroupBuyWithChecks() throws Exception {
        ActivityManagerActivity a = openCampaigns();
        click(a.findViewById(R.id.tv_create));
        CreateMarketActivity c = next(CreateMarketActivity.class);
        click(c.findViewById(R.id.iv_li_ji_ti_yan));
        // These two buttons only start activities, so the test reads Robolectric's
        // started-activity queue directly instead of going through `next`.
        assertEquals(HuoDongDaiLiActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(c.findViewById(R.id.tv_see));
        assertEquals(YouXiuAnLiActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(c.findViewById(R.id.tv_create_pintuan));
        FightTogetherActivity f = next(FightTogetherActivity.class);
        byte[] picture = pickPicture(f, R.id.ygv_goods_photo, "group.png");
        text(f, R.id.et_product_name, "可乐尝鲜团");
        click(f.findViewById(R.id.tv_start_time));
        // The start is two days ahead and the end one day ahead. That leaves the end before the
        // start, for the time check further on.
        pickDay(2);
        click(f.findViewById(R.id.tv_end_time));
        pickDay(1);
        View create = f.findViewById(R.id.tv_create);
        click(create);
        // The checks come in a fixed order: product, then spec, then the time order. Each click of
        // create reports only the first check that fails.
        toast("活动商品不能为空");
        click(f.findViewById(R.id.tv_product_type));
        pick(0);
        click(create);
        toast("商品规格不能为空");
        click(findText(root(f), "小包"));
        click(findText(root(f), "原味"));
        // Choosing both spec values fills in that SKU's price.
        shows(f.findViewById(R.id.et_product_price), "5.5");
        // another product: the first one's spec choices do not count for it
        click(f.findViewById(R.id.tv_product_type));
        // Picking a different product clears the earlier spec choice, so the spec check fails
        // again.
        pick(1);
        click(create);
        toast("商品规格不能为空");
        click(findText(root(f), "330ml"));
        shows(f.findViewById(R.id.et_product_price), "3.0");
        text(f, R.id.et_product_number, "10");
        text(f, R.id.et_product_price2, "2.5");
        text(f, R.id.et_product_people, "3");
        text(f, R.id.et_product_xiangou, "1");
        text(f, R.id.tv_guize, "三人成团");
        click(create);
        toast("结束时间不能早于开始时间");
        click(f.findViewById(R.id.tv_end_time));
        pickDay(10);
        // the spec unchosen again: its SKU goes with it
        click(findText(root(f), "330ml"));
        click(create);
        toast("商品规格不能为空");
        assertNull(campaign("name", "可乐尝鲜团"));
        click(findText(root(f), "330ml"));
        click(create);
        toast("活动创建成功");
        assertTrue(f.isFinishing());
        JsonObject m = campaign("name", "可乐尝鲜团");
        // The stored campaign carries the SKU of the spec that was chosen last.
        assertEquals("P102-O5", m.get("skuId").getAsString());
        String url = m.get("mainImg").getAsString();
        // The stored image URL names a file under "/files/". The 7 skipped characters are that
        // prefix, and the bytes the server stored must equal the picked picture.
        assertArrayEquals(picture, server.file(url.substring(url.indexOf("/files/") + 7)));
        // A newly created group buy appears on tab 1.
        await(page(a, 1), "可乐尝鲜团");
    }

    @Test
    public void editRejectedBargainAndTakeAStartedOneOffSale() throws Exception {
        ActivityManagerActivity a = openCampaigns();
        click(a.findViewById(R.id.tv_kanjia));
        click(row(page(a, 0), "可乐一分砍"));
        KanJiaActivity k = next(KanJiaActivity.class);
        // The rejected bargain opens in its form with its stored count and spec already filled in.
        shows(k.findViewById(R.id.title_title), "未通过");
        shows(k.findViewById(R.id.et_product_number), "12");
        await(root(k), "330ml");
        text(k, R.id.tv_guize, "帮砍三次即可");
        click(k.findViewById(R.id.tv_create));
        JsonObject m = campaign("id", "M212");
        // Resubmitting sends the campaign back to pending and saves the new rule text and the
        // unchanged total.
        assertEquals("pending", m.get("_status").getAsString());
        assertEquals("帮砍三次即可", m.get("remarks").getAsString());
        assertEquals(12, m.get("total").getAsInt());
        click(row(page(a, 3), "洗发水砍价"));
        k = next(KanJiaActivity.class);
        // On a started bargain the left button takes it off sale and closes the form. The server
        // status becomes "down".
        click(k.findViewById(R.id.tv_left));
        assertTrue(k.isFinishing());
        assertEquals("down", campaign("id", "M213").get("_status").getAsString());
    }

    @Test
    public void levelZeroOpensTheLevelPage() throws Exception {
        // The account's level name is changed on the server before login, so the main screen loads
        // the base level.
        server.state.find("accounts", "id", "1").addProperty("levelName", "基础商家");
        MainActivity main = startLoggedIn(MAIN_PHONE);
        shows(main.findViewById(R.id.tv_member_level), "基础商家");
        click(main.findViewById(R.id.tv_huo_dong_guan_li));
        // `peekNext` checks that the level page was started, without taking it off the queue.
        assertEquals(LevelDetailActivity.class.getName(), peekNext().getComponent().getClassName());
    }
}
