/*
 * Tests the event-record list and detail screens against the stub server. save posts an event
 * through NetWorkManager and waits for success. open builds RecordEventActivity from an intent and
 * waits until its list has rows or has been hidden. Tests seed events and then check tab counts,
 * ten-row paging, the period and status filters, the reporter search, the presets passed in extras
 * from home, and the detail screen's handling of address, pictures, voice notes and the cached
 * video download.
 */
package com.velvador.xg;

import static com.velvador.xg.Harness.click;
import static com.velvador.xg.Harness.rows;
import static com.velvador.xg.Harness.tab;
import static com.velvador.xg.Harness.type;
import static com.velvador.xg.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.request.SaveEventRequest;
import com.velvador.xg.bean.response.SaveEventResponse;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.view.activitys.RecordEventActivity;
import com.velvador.xg.view.activitys.RecordEventDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecordEventTest {

    @Before
    public void setUp() {
        Harness.startServer();
    }

    /**
     * Every saved event uses the same address, with runs of double spaces. The detail test shows
     * the first segment becoming the site and the rest joined without spaces.
     */
    static void save(String person, String name, String images, String remarks, String videos) {
        SaveEventRequest request = new SaveEventRequest();
        request.setReportperson(person);
        request.setName(name);
        request.setIncidentAddress("南门  岗亭旁  二层");
        request.setIncidentDescription("描述");
        request.setType("2");
        request.setCulturaCompanyCode("C001");
        request.setImages(images);
        request.setRemarks(remarks);
        request.setVideos(videos);
        boolean[] done = new boolean[1];
        NetWorkManager.getInstance().saveEvent(request, new RxObserver<SaveEventResponse>() {
            @Override
            protected void onRequestSuccess(SaveEventResponse response) {
                done[0] = true;
            }

            @Override
            protected void onRequestError(Throwable t) {
            }
        });
        waitFor(() -> done[0]);
    }

    private static RecordEventActivity open(Intent intent) {
        RecordEventActivity list = Robolectric.buildActivity(RecordEventActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // An empty result hides the list instead of showing zero rows, so either outcome ends the
        // wait.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 || rows.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void myEventsFilterByPeriodAndStatusPageByTenAndSearchAReporter() {
        Harness.login("zhangsan", "123456");
        for (int i = 0; i < 10; i++) {
            save("zhangsan", "事件" + i, null, null, null);
        }
        RecordEventActivity list = open(new Intent().putExtra("key_intent_is_from_home", false));
        RecyclerView view = list.findViewById(R.id.recyclerView);
        // Ten saved events plus one the stub already holds for this account give 11 in the tab
        // counts. The first page holds ten rows, and scrolling to position 9 loads the eleventh.
        assertEquals(10, rows(list));
        assertEquals("全部(11)", tab(list, 0));
        assertEquals("待处理(11)", tab(list, 1));
        view.scrollToPosition(9);
        waitFor(() -> rows(list) == 11);

        // The wider period tvTaskTime3 raises the total to 13. The status tab at position 2 then
        // leaves one row, while the total in tab 0 stays 13.
        click(list.findViewById(R.id.tvTaskTime3));
        waitFor(() -> "全部(13)".equals(tab(list, 0)));
        click(((ViewGroup) ((CommonTabLayout) list.findViewById(R.id.tabTaskStatus)).getChildAt(0)).getChildAt(2));
        waitFor(() -> rows(list) == 1);
        assertEquals("全部(13)", tab(list, 0));

        // Searching by reporter admin finds nothing in the current filter, so the list is hidden.
        // Period tvTaskTime4 with the first status tab then shows that reporter's two events.
        type(list, R.id.etName, "admin");
        click(list.findViewById(R.id.ivSearch));
        waitFor(() -> rows(list) == 0 && view.getVisibility() == View.GONE);
        click(list.findViewById(R.id.tvTaskTime4));
        waitFor(() -> "全部(2)".equals(tab(list, 0)));
        click(((ViewGroup) ((CommonTabLayout) list.findViewById(R.id.tabTaskStatus)).getChildAt(0)).getChildAt(0));
        waitFor(() -> rows(list) == 2 && view.getVisibility() == View.VISIBLE);

        type(list, R.id.etName, "");
        // After the search field is cleared, posting code 273 reloads the list to the full 13.
        EventBus.getDefault().post(new EventBusEntity<>(273));
        waitFor(() -> "全部(13)".equals(tab(list, 0)));
        waitFor(() -> view.findViewHolderForAdapterPosition(0) != null);
        click(view.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(RecordEventDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSystemRoleFromHomeSeesTheCompanysEventsAndThePresetFromHomeApplies() {
        Harness.login("admin", "123456");
        // The extras preset period index 3 and status 1. For this account the total is 4, of which
        // 2 are in that status. The same account opening the list without extras sees no events.
        RecordEventActivity list = open(new Intent().putExtra("key_intent_index", 3).putExtra("key_intent_status", 1)
                .putExtra("key_intent_is_from_home", true));
        assertEquals("全部(4)", tab(list, 0));
        waitFor(() -> rows(list) == 2);
        RecordEventActivity own = open(new Intent());
        assertEquals("全部(0)", tab(own, 0));
        assertEquals(View.GONE, own.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void theDetailShowsTheEventItsPicturesVoiceNotesAndTheDownloadedVideo() throws Exception {
        Harness.login("zhangsan", "123456");
        String picture = Harness.upload(Harness.file("p.jpg", new byte[100]));
        String voice = Harness.upload(Harness.file("v.wav", new byte[100]));
        byte[] bytes = new byte[3000];
        bytes[7] = 7;
        String video = Harness.upload(Harness.file("m.mp4", bytes));
        // Pictures are a comma-separated list with a trailing comma, which yields 2 pictures. A
        // voice entry may end in #&l&# followed by seconds, so the first shows 5″, and the second,
        // which has no suffix, shows 10″.
        save("zhangsan", "详情事件", picture + "," + picture + ",", voice + "#&l&#5," + voice + ",", video);
        RecordEventActivity list = open(new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        RecordEventDetailActivity detail = Harness.next(list, RecordEventDetailActivity.class);

        assertEquals("南门", ((TextView) detail.findViewById(R.id.etIncidentSite)).getText().toString());
        // The address splits into site 南门 and detailed address 岗亭旁二层, with the spaces dropped.
        assertEquals("岗亭旁二层", ((TextView) detail.findViewById(R.id.etDetailedAddress)).getText().toString());
        RecyclerView pictures = detail.findViewById(R.id.rvPicture);
        assertEquals(2, pictures.getAdapter().getItemCount());
        RecyclerView audios = detail.findViewById(R.id.rvAudio);
        waitFor(() -> audios.findViewHolderForAdapterPosition(1) != null);
        assertEquals("5″", ((TextView) audios.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDuration)).getText().toString());
        assertEquals("10″", ((TextView) audios.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDuration)).getText().toString());
        // The video is saved under FILE_VIDEO_PATH, named from the part of its address that starts
        // at file_id and stops before the last character, with .mp4 appended.
        File saved = new File(Constants.FILE_VIDEO_PATH + video.substring(video.lastIndexOf("file_id"), video.length() - 1) + ".mp4");
        View play = detail.findViewById(R.id.ivPlayVideo);
        // The play button appears only once the download has finished, so the saved bytes can be
        // compared right after.
        waitFor(() -> play.getVisibility() == View.VISIBLE);
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(saved.toPath())));
        click(play);
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureVideoPlayActivity", player.getComponent().getClassName());
        assertEquals(saved.getPath(), player.getStringExtra("videoPath"));
        waitFor(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        click(pictures.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The file is overwritten with one byte and the screen is reopened. The play button is
        // shown at once and the file is still one byte long, so an existing file is reused rather
        // than downloaded again.
        Files.write(saved.toPath(), new byte[]{1});
        RecordEventDetailActivity cached = Robolectric.buildActivity(RecordEventDetailActivity.class, detail.getIntent()).setup().get();
        assertEquals(View.VISIBLE, cached.findViewById(R.id.ivPlayVideo).getVisibility());
        assertEquals(1, saved.length());
    }
}
