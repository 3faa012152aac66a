/*
 * Checks file sharing started from the settings screen against a real HTTP server. The test
 * reports a connected Wi-Fi network, logs in and opens settings, then taps the sharing checkbox.
 * It finds the CoreService start the app queued and runs it through Robolectric, and waits until
 * the backend's SysUser data holds the server's host and port. Then send() talks to that server
 * over HttpURLConnection to upload, list, download and delete a file. CoreService's static
 * hostAddress and port are the state shared between the running service, base() and the check on
 * the backend record.
 */
package com.welnerix.appraisal_assistant.appservice;

import static com.welnerix.appraisal_assistant.AppTestSupport.backend;
import static com.welnerix.appraisal_assistant.AppTestSupport.context;
import static com.welnerix.appraisal_assistant.AppTestSupport.login;
import static com.welnerix.appraisal_assistant.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.appservice.receiver.CoreService;
import com.welnerix.appraisal_assistant.main.login.SettingActivity;
import com.welnerix.appraisal_assistant.main.my.MyTab;
import com.welnerix.appraisal_assistant.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Sharing files over the local network from the settings screen (upload, list, download, delete). */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {

    /**
     * Marks where the single multipart part starts and ends; the bodies sent here are short texts
     * that never contain it.
     */
    private static final String BOUNDARY = "----share";

    /**
     * Reads the service's static address and port on every call, so it gives a usable URL only
     * after the service has started its server.
     */
    private static String base() {
        return "http://" + CoreService.hostAddress + ":" + CoreService.port;
    }

    /**
     * Opens the connection and, when body is non-null, sends it as one multipart part named
     * multipartName. A file part also gets a filename and a text/plain type. The test fails on any
     * status other than 200; otherwise the reply is returned decoded as UTF-8.
     */
    private static String send(String method, String path, String multipartName, String fileName, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod(method);
        // The GET calls pass a null body, so no output stream is opened for them.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            // For the upload this gives "--" + BOUNDARY, the Content-Disposition with name "file"
            // and filename "报告.txt", "Content-Type: text/plain", a blank line, the text 估价结果, and
            // the closing "--" + BOUNDARY + "--". With a null fileName it is a plain form field
            // whose value is body.
            String part = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + multipartName + "\""
                    + (fileName != null ? "; filename=\"" + fileName + "\"\r\nContent-Type: text/plain" : "")
                    + "\r\n\r\n" + body + "\r\n--" + BOUNDARY + "--\r\n";
            try (OutputStream out = c.getOutputStream()) {
                out.write(part.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request and is checked first, because HttpURLConnection's
        // getInputStream throws on error statuses instead of returning their text.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }

    @Test
    public void shareFilesFromTheSettingsScreen() throws Exception {
        // The active network is set to a connected Wi-Fi before login, so anything the app reads
        // from ConnectivityManager afterwards sees it.
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = login("admin", "123456");
        SettingActivity settings = (SettingActivity) MyTab.tap(main, R.id.ivSetting);

        settings.findViewById(R.id.chk_service).performClick();
        assertEquals("巨能评文件共享启动", ShadowToast.getTextOfLatestToast());
        Intent start;
        // Services started earlier stay in the same queue, so entries are dropped until one names
        // CoreService. If the queue runs out, start is null and the next assertion fails.
        do {
            start = shadowOf((Application) context()).getNextStartedService();
        } while (start != null && !CoreService.class.getName().equals(start.getComponent().getClassName()));
        assertTrue("sharing was not started", start != null);
        // Robolectric does not run a started service by itself; it is built from the captured
        // intent, created, and given onStartCommand with flags 0 and start id 1.
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class, start).create().startCommand(0, 1);

        // once the server is up, the settings screen posts its address to the backend
        String address = ":" + CoreService.port;
        // The expected value is the host address and the port joined by a colon. The wait lasts up
        // to 30 s, because the settings screen sends it over the network.
        assertTrue(waitFor(() -> backend().records("SysUser").stream().anyMatch(u -> u.has("file_transfer_ip")
                && u.get("file_transfer_ip").getAsString().equals(CoreService.hostAddress + address)), 30000));   // ip:port, as the server listens

        // The uploaded file lands in FileUtils.fileDirectory under the name it was sent with.
        assertTrue(send("POST", "/upload", "file", "报告.txt", "估价结果").contains("文件上传完成"));
        assertTrue(new File(FileUtils.fileDirectory, "报告.txt").exists());
        assertTrue(send("GET", "/list", null, null, null).contains("报告.txt"));
        // The whole query string is the URL-encoded file name, with no key, and the reply body is
        // exactly the file's content.
        assertEquals("估价结果", send("GET", "/download?" + URLEncoder.encode("报告.txt", "utf-8"), null, null, null));
        // The delete form field carries a name that is already URL-encoded.
        assertTrue(send("POST", "/delete", "name", null, URLEncoder.encode("报告.txt", "utf-8")).contains("成功"));
        assertFalse(new File(FileUtils.fileDirectory, "报告.txt").exists());

        // outside the shared folder nothing is deleted
        File outside = new File(new File(FileUtils.fileDirectory).getParentFile(), "secret.txt");
        // A one-byte file is written in the parent of the shared folder, next to it rather than
        // inside it.
        java.nio.file.Files.write(outside.toPath(), new byte[]{1});
        // The name decodes to ../secret.txt, which climbs one level out of the folder. The server
        // must answer with its failure text and leave the file in place.
        assertTrue(send("POST", "/delete", "name", null, "..%2Fsecret.txt").contains("失败"));
        assertTrue(outside.exists());
        service.destroy();
    }
}
