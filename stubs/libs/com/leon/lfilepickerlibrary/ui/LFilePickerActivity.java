// Stand-in for LFilePicker 1.x (com.leon.lfilepickerlibrary.ui.LFilePickerActivity), written from the app's calls:
// browses folders from the start path (folders first, then the files that pass the name and size filters); a
// folder click opens it, the "上一级" row goes up. Single mode: a file click returns it. Multi mode: files are
// checked and "选中" returns them. The result extras are "paths" (the picked files) and "path" (the folder).
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LFilePickerActivity extends Activity {

    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_START_PATH = "startPath";
    public static final String EXTRA_MUTILY_MODE = "mutilyMode";
    public static final String EXTRA_IS_GREATER = "isGreater";
    public static final String EXTRA_FILE_SIZE = "fileSize";

    private String[] filter;
    private boolean mutilyMode;
    private boolean isGreater;
    private long fileSize;
    private File currentDir;
    private final List<File> entries = new ArrayList<>();
    private final ArrayList<String> checkedPaths = new ArrayList<>();
    private TextView pathView;
    private ListView listView;
    private Button chooseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        filter = intent.getStringArrayExtra(EXTRA_FILTER);
        mutilyMode = intent.getBooleanExtra(EXTRA_MUTILY_MODE, true);
        isGreater = intent.getBooleanExtra(EXTRA_IS_GREATER, true);
        fileSize = intent.getLongExtra(EXTRA_FILE_SIZE, 0);
        String startPath = intent.getStringExtra(EXTRA_START_PATH);
        currentDir = new File(startPath != null ? startPath : Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!currentDir.isDirectory()) {
            currentDir = Environment.getExternalStorageDirectory();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        pathView = new TextView(this);
        pathView.setPadding(padding, padding, padding, padding);
        root.addView(pathView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        chooseButton = new Button(this);
        chooseButton.setGravity(Gravity.CENTER);
        chooseButton.setVisibility(mutilyMode ? View.VISIBLE : View.GONE);
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDone();
            }
        });
        root.addView(chooseButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClick(position);
            }
        });
        showDir(currentDir);
    }

    private boolean hasParent() {
        return currentDir.getParentFile() != null;
    }

    private void onEntryClick(int position) {
        if (hasParent()) {
            if (position == 0) {
                showDir(currentDir.getParentFile());
                return;
            }
            position--;
        }
        File file = entries.get(position);
        if (file.isDirectory()) {
            showDir(file);
        } else if (!mutilyMode) {
            checkedPaths.clear();
            checkedPaths.add(file.getAbsolutePath());
            chooseDone();
        } else {
            String path = file.getAbsolutePath();
            if (checkedPaths.contains(path)) {
                checkedPaths.remove(path);
            } else {
                checkedPaths.add(path);
            }
            refreshList();
        }
    }

    private boolean accept(File file) {
        if (file.isHidden()) {
            return false;
        }
        if (file.isDirectory()) {
            return true;
        }
        if (filter != null && filter.length > 0) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            boolean matches = false;
            for (String type : filter) {
                if (name.endsWith(type.toLowerCase(Locale.ROOT))) {
                    matches = true;
                    break;
                }
            }
            if (!matches) {
                return false;
            }
        }
        if (fileSize > 0) {
            return isGreater ? file.length() > fileSize : file.length() < fileSize;
        }
        return true;
    }

    private void showDir(File dir) {
        currentDir = dir;
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (accept(file)) {
                    entries.add(file);
                }
            }
        }
        java.util.Collections.sort(entries, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        pathView.setText(dir.getAbsolutePath());
        refreshList();
    }

    private void refreshList() {
        List<String> rows = new ArrayList<>();
        if (hasParent()) {
            // The way up is the first list row in this stub, so onEntryClick shifts every position
            // by one whenever a parent exists. The library's LFilePickerActivity instead puts 上一级
            // in a separate bar above its list, and marks picks with check boxes rather than the
            // [√] text used below.
            rows.add("上一级");
        }
        for (File file : entries) {
            if (file.isDirectory()) {
                rows.add(file.getName() + "/");
            } else if (mutilyMode) {
                rows.add((checkedPaths.contains(file.getAbsolutePath()) ? "[√] " : "[  ] ") + file.getName());
            } else {
                rows.add(file.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        chooseButton.setText(checkedPaths.isEmpty() ? "选中" : "选中(" + checkedPaths.size() + ")");
    }

    private void chooseDone() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", checkedPaths);
        intent.putExtra("path", currentDir.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
