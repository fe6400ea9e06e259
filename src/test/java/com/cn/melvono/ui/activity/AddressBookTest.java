package com.cn.melvono.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.melvono.R;
import com.cn.melvono.Screens;
import com.cn.melvono.StandIn;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** P22 the address book (browse, pick), P23 adding, editing and deleting an address. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * Text of a seeded address row; once it is drawn, the first page has loaded.
     */
    private static final String SHANGHAI = "上海市上海市浦东新区世纪大道2号";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test resets the addresses table, so one test's edits never reach
        // another.
        server = StandIn.start();
        StandIn.signIn(StandIn.BUYER);
    }

    private IndentAddressActivity book(Intent intent) throws Exception {
        IndentAddressActivity book = Robolectric.buildActivity(IndentAddressActivity.class, intent).setup().get();
        // Loading is asynchronous, and the wait runs the main looper until the row is drawn.
        StandIn.waitFor(() -> Screens.find(Screens.root(book), TextView.class, SHANGHAI) != null);
        return book;
    }

    /** Opens the screen that the book started. */
    private static AddaddressActivity editor(Activity book) {
        // Takes the Intent the book started most recently, so it must follow the tap that opens
        // the editor.
        return Robolectric.buildActivity(AddaddressActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pickModeReturnsTheTappedAddress() throws Exception {
        // An Intent without the adr extra opens pick mode: a tapped row finishes the book with
        // that row's address, name and id as the result.
        IndentAddressActivity book = book(new Intent());
        Screens.tapRow(Screens.root(book), SHANGHAI);
        assertTrue(book.isFinishing());
        Intent picked = shadowOf(book).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        assertEquals(SHANGHAI, picked.getStringExtra("address"));
        assertEquals("李小花", picked.getStringExtra("name"));
        assertEquals(2, picked.getIntExtra("id", 0));

        // With adr set, the book is only for browsing and a tap leaves it open.
        IndentAddressActivity browse = book(new Intent().putExtra("adr", 0));
        Screens.tapRow(Screens.root(browse), SHANGHAI);
        assertFalse(browse.isFinishing());
    }

    @Test
    public void anAddressIsAddedWithTheRegionPicker() throws Exception {
        IndentAddressActivity book = book(new Intent());
        Screens.right(book);
        AddaddressActivity add = editor(book);
        ((EditText) add.findViewById(R.id.name)).setText("王大明");
        ((EditText) add.findViewById(R.id.mPhone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.moreaddress)).setText("长安街9号");
        Screens.right(add);
        assertEquals("请输入省市区", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.adressLayout).performClick();
        // Confirming the region dialog unchanged fills the address field with the picker's
        // selection joined by dashes.
        Screens.click(Screens.dialog(), "确认");
        assertEquals("北京市-北京市-东城区", ((TextView) add.findViewById(R.id.address)).getText().toString());
        Screens.right(add);
        StandIn.waitFor(add::isFinishing);
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.find("addresses", "username", "王大明");
        assertEquals("东城区", StandInServer.str(row, "area"));
        // The new address is saved as default (1), and the former default, address 1, drops to 2.
        assertEquals(1, StandInServer.num(row, "isdefault"));
        assertEquals(2, StandInServer.num(server.find("addresses", "addressid", 1), "isdefault"));
    }

    @Test
    public void anAddressIsEditedThenDeleted() throws Exception {
        IndentAddressActivity book = book(new Intent());
        ListView list = book.findViewById(R.id.mlist);
        // The second visible row is address 2, and this button opens the editor already filled
        // with it.
        list.getChildAt(1).findViewById(R.id.deleteLayout).performClick();
        AddaddressActivity edit = editor(book);
        assertEquals("上海市-上海市-浦东新区", ((TextView) edit.findViewById(R.id.address)).getText().toString());
        ((EditText) edit.findViewById(R.id.moreaddress)).setText("世纪大道100号");
        Screens.right(edit);
        StandIn.waitFor(edit::isFinishing);
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("世纪大道100号", StandInServer.str(server.find("addresses", "addressid", 2), "addressDetail"));
        // Passed in as not the default, it stays so when the switch is left alone.
        assertEquals(2, StandInServer.num(server.find("addresses", "addressid", 2), "isdefault"));

        // The same button opens a fresh editor on the updated row, and its delete button removes
        // the row on the server.
        list.getChildAt(1).findViewById(R.id.deleteLayout).performClick();
        AddaddressActivity delete = editor(book);
        delete.findViewById(R.id.adr_delete).performClick();
        StandIn.waitFor(delete::isFinishing);
        assertNull(server.find("addresses", "addressid", 2));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAReturnReloadsFromPageOne() throws Exception {
        // With the server closed, the first page load fails and the list starts empty.
        server.close();
        ActivityController<IndentAddressActivity> book = Robolectric.buildActivity(IndentAddressActivity.class).setup();
        ListView list = book.get().findViewById(R.id.mlist);
        SmartRefreshLayout refresh = book.get().findViewById(R.id.smartRefreshLayout);
        // The first load failed; the load-more after it fails too and closes its footer.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Pulling up asks for the next page, which also fails; the footer still finishes with its
        // done text.
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> Screens.find(refresh, TextView.class, "加载完成") != null);

        // Page 2 is asked for again and fills the list that never loaded.
        server = StandIn.start();
        // Twelve copies of address 2, keyed 100 to 111, make fourteen rows. At ten rows a page,
        // page 2 holds four and page 1 holds ten, as the counts below show.
        StandIn.copies(server, "addresses", "addressid", 2, 12);
        Screens.pullUp(refresh, list);
        StandIn.waitFor(() -> list.getCount() == 4);
        // Back from adding an address: page 1 replaces the list.
        book.pause().resume();
        StandIn.waitFor(() -> list.getCount() == 10);
    }
}
