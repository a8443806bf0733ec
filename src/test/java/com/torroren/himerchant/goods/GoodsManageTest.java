/*
 * Covers goods management under Robolectric against the stub server: status tabs, search, adding,
 * editing, relisting, taking off sale, audit results and poster sharing. Tests open
 * GoodsManageActivity through openGoods and read tab pages and rows with the Screens helpers.
 * Because server answers arrive later, they wait for text or toasts instead of asserting at once,
 * then check the outcome in the server's goods table. Uploaded pictures and the shared poster are
 * matched against what the server stores, using the part of the saved URL after "/files/".
 */
package com.torroren.himerchant.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.AddNewGoodsActivity;
import com.torroren.himerchant.core.home.EditGoodsActivity;
import com.torroren.himerchant.core.home.GoodsCheckInfoActivity;
import com.torroren.himerchant.core.home.GoodsManageActivity;
import com.torroren.himerchant.core.home.GoodsSearchActivity;
import com.torroren.himerchant.core.home.UnEditGoodsActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;


/** Goods management, from 首页 商品管理 against the server replacement. */
public class GoodsManageTest extends Screens {

    private GoodsManageActivity openGoods() throws Exception {
        // Logs in afresh on each call.
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.tv_goods_manage));
        return next(GoodsManageActivity.class);
    }

    private JsonObject goods(String id) {
        return server.state.find("goods", "id", id);
    }

    private byte[] served(String url) {
        // Keeps everything after "/files/" (7 characters) as the server's file name; for example,
        // a URL ending in "files/poster-goods-P101.png" yields "poster-goods-P101.png". If
        // "/files/" is absent, indexOf returns -1 and substring starts at 6.
        return server.file(url.substring(url.indexOf("/files/") + 7));
    }

    @Test
    public void goodsListByStatusPagesAndFilters() throws Exception {
        for (int i = 1; i <= 10; i++) {
            // Ten copies of P102, each with its own id and title, push the on-sale list past one
            // page.
            JsonObject p = goods("P102").deepCopy();
            p.addProperty("id", "X" + i);
            p.addProperty("title", "饮料" + i);
            server.state.insert("goods", p);
        }
        GoodsManageActivity a = openGoods();
        // By the goods each tab shows across these tests: tab 0 has an item that failed audit, 1
        // is pending review, 2 is on sale and 3 is off sale.
        await(page(a, 0), "麻辣牛肉干");
        await(page(a, 1), "天然矿泉水");
        View onSale = page(a, 2);
        await(onSale, "原切薯片");
        RecyclerView list = onSale.findViewById(R.id.rv_list);
        com.github.library.BaseQuickAdapter<?, ?> adapter = (com.github.library.BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 rows, and scrolling to the end fetches the next page.
        waitFor(() -> adapter.getData().size() == 10);
        list.scrollToPosition(adapter.getItemCount() - 1);
        settle();
        // 原切薯片, 冰镇可乐 and the ten added; 柠檬洗发水 is older than a week
        waitFor(() -> adapter.getData().size() == 12);
        click(onSale.findViewById(R.id.tv_goods_select));
        // Setting the filter picker's column to 1 lets the week-old item in, so the next page
        // brings the count to 13.
        pick(1);
        list.scrollToPosition(adapter.getItemCount() - 1);
        settle();
        waitFor(() -> adapter.getData().size() == 13);
        await(onSale, "柠檬洗发水");
        await(page(a, 3), "薰衣草沐浴露");
    }

    @Test
    public void searchWithinStatusAndTakeOffSale() throws Exception {
        GoodsManageActivity a = openGoods();
        // Tab 2 is selected first because the search stays within the selected status; submitting
        // the query opens GoodsSearchActivity.
        page(a, 2);
        ((SearchView) a.findViewById(R.id.searching)).setQuery("可乐", true);
        settle();
        GoodsSearchActivity s = next(GoodsSearchActivity.class);
        await(root(s), "冰镇可乐");
        gone(root(s), "原切薯片");
        // Taking the item off sale from the search result removes its row there and sets
        // productStatus to 3 on the server.
        click(inRow(root(s), "冰镇可乐", R.id.tv_goods_state_left));
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        toast("下架成功");
        gone(root(s), "冰镇可乐");
        assertEquals(3, goods("P102").get("productStatus").getAsInt());
    }

    @Test
    public void addGoodsWithChecksUploadsAndSpecs() throws Exception {
        GoodsManageActivity m = openGoods();
        click(m.findViewById(R.id.bt_add_goods));
        AddNewGoodsActivity a = next(AddNewGoodsActivity.class);
        View submit = a.findViewById(R.id.bt_goods_submit);
        // Each submit shows the first check that fails, in this order: name, category, price, main
        // picture, then spec.
        click(submit);
        toast("商品名称不能为空");
        ((EditText) a.findViewById(R.id.edt_goods_name)).setText("海盐饼干");
        click(a.findViewById(R.id.tv_goods_validate_start));
        // The validity period runs from today to 30 days ahead.
        pickDay(0);
        click(a.findViewById(R.id.tv_goods_validate_to));
        pickDay(30);
        click(submit);
        toast("商品分类不能为空");
        click(a.findViewById(R.id.tv_goods_sort));
        // Specs belong to a category: after 大包 and 辣味 are chosen under category (0, 0), switching
        // to (0, 1) drops them.
        pick(0, 0);
        click(findText(root(a), "大包"));
        click(findText(root(a), "辣味"));
        // another category: its own specs, none chosen yet
        click(a.findViewById(R.id.tv_goods_sort));
        pick(0, 1);
        gone(root(a), "大包");
        click(submit);
        // The price check fires while the price is empty; "12.5" then passes and is stored as
        // "12.50".
        toast("商品价格不能超过两位小数");
        ((EditText) a.findViewById(R.id.edt_goods_price)).setText("12.5");
        ((EditText) a.findViewById(R.id.edt_goods_stock)).setText("10");
        ((EditText) a.findViewById(R.id.edt_goods_limit)).setText("2");
        ((EditText) a.findViewById(R.id.edt_goods_about)).setText("酥脆可口");
        click(submit);
        toast("商品主图不能为空");
        // The main picture's bytes are kept so they can be compared with the file the server
        // stores.
        byte[] main = pickPicture(a, R.id.ygv_goods_photo, "main.png");
        pickPicture(a, R.id.ygv_goods_about_photo, "about.png");
        click(submit);
        toast("商品规格不能为空");
        click(findText(root(a), "500ml"));
        click(a.findViewById(R.id.rd_item1));
        click(submit);
        toast("新增商品成功");
        assertTrue(a.isFinishing());
        JsonObject p = server.state.find("goods", "title", "海盐饼干");
        assertEquals(1, p.get("productStatus").getAsInt());
        assertEquals("12.50", p.get("price").getAsString());
        // Choosing 500ml leaves one spec id in _specs.
        assertEquals("[\"O6\"]", p.get("_specs").toString());
        assertArrayEquals(main, served(p.get("mainImg").getAsString()));
        // The single detail picture gives a single imgs entry.
        assertEquals(1, p.getAsJsonArray("imgs").size());
    }

    @Test
    public void editAndRelistOffSaleGoods() throws Exception {
        GoodsManageActivity m = openGoods();
        click(inRow(page(m, 3), "薰衣草沐浴露", R.id.cl_item_goods));
        EditGoodsActivity e = next(EditGoodsActivity.class);
        TextView submit = e.findViewById(R.id.bt_goods_submit);
        // An off-sale item's editor labels its submit as relisting and loads the current price
        // 29.90; after changing it to 25, the server stores "25.00" with status 1.
        assertEquals("重新上架", submit.getText().toString());
        shows(e.findViewById(R.id.edt_goods_price), "29.90");
        ((EditText) e.findViewById(R.id.edt_goods_price)).setText("25");
        click(submit);
        toast("提交成功");
        JsonObject p = goods("P106");
        assertEquals("25.00", p.get("price").getAsString());
        assertEquals(1, p.get("productStatus").getAsInt());
    }

    @Test
    public void viewGoodsAndTakeItOffSale() throws Exception {
        GoodsManageActivity m = openGoods();
        click(inRow(page(m, 2), "原切薯片", R.id.cl_item_goods));
        UnEditGoodsActivity u = next(UnEditGoodsActivity.class);
        // The read-only view shows the category, the price with its unit, and the spec; its left
        // button takes the item off sale, finishes the screen and sets status 3.
        shows(u.findViewById(R.id.tv_goods_sort), "食品零食");
        shows(u.findViewById(R.id.tv_goods_price), "5.50元");
        await(root(u), "小包");
        click(u.findViewById(R.id.bt_goods_submit_left));
        toast("下架成功");
        assertTrue(u.isFinishing());
        assertEquals(3, goods("P101").get("productStatus").getAsInt());
    }

    @Test
    public void offSaleAndBackOnSaleMoveTabs() throws Exception {
        GoodsManageActivity m = openGoods();
        View onSale = page(m, 2);
        // Taking the item off sale moves its row from tab 2 to tab 3, and putting it back sends it
        // to pending review on tab 1 rather than straight to on sale.
        click(inRow(onSale, "原切薯片", R.id.tv_goods_state_left));
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        gone(onSale, "原切薯片");
        View off = page(m, 3);
        click(inRow(off, "原切薯片", R.id.tv_goods_state_right));
        toast("商品已待审核");
        gone(off, "原切薯片");
        View pending = page(m, 1);
        await(pending, "原切薯片");
    }

    @Test
    public void auditResultOpensEditorOnTheProduct() throws Exception {
        GoodsManageActivity m = openGoods();
        click(inRow(page(m, 0), "麻辣牛肉干", R.id.tv_goods_state_left));
        // On tab 0, the left button opens the audit details with the rejection reason.
        GoodsCheckInfoActivity c = next(GoodsCheckInfoActivity.class);
        shows(c.findViewById(R.id.tv_goods_audit_info), "审核不通过商品图片不清晰，请重新上传");
        // submitted at 10:00, reviewed at 12:00
        assertTrue(((TextView) c.findViewById(R.id.tv_goods_submit_time)).getText().toString().endsWith(" 10:00:00"));
        assertTrue(((TextView) c.findViewById(R.id.tv_goods_audit_time)).getText().toString().endsWith(" 12:00:00"));
        // Resubmitting opens the editor on the same goods, with its submit labelled for review.
        click(c.findViewById(R.id.bt_goods_resubmit));
        EditGoodsActivity e = next(EditGoodsActivity.class);
        shows(e.findViewById(R.id.edt_goods_name), "麻辣牛肉干");
        shows(e.findViewById(R.id.bt_goods_submit), "提交审核");
    }

    @Test
    public void sharePosterToMoments() throws Exception {
        GoodsManageActivity m = openGoods();
        click(inRow(page(m, 2), "原切薯片", R.id.tv_goods_state_right));
        // The right button on an on-sale row opens the share dialog; after confirming, a list
        // dialog appears, and its item 1 is the WEIXIN_CIRCLE target asserted below.
        click(latestDialog().findViewById(R.id.tv_share_confirm));
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        settle();
        toast("分享成功！");
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, UMShareAPI.lastShare.getPlatform());
        String url = UMShareAPI.lastShare.getMedia().toUrl();
        // The shared URL points at a poster file named after P101, and the server must actually
        // serve that file.
        assertEquals(server.baseUrl() + "files/poster-goods-P101.png", url);
        assertNotNull(served(url));
    }
}
