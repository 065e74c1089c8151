/*
 * Displays a PDF and lets the user share it. With no "pdfUrl" extra, it renders the bundled sample
 * asset and copies it to job.pdf under AppContants.EXCEL_DIR. Otherwise HttpDownloader fetches the
 * URL, and downCall records the local path in pdfFile and renders that file. The share button
 * opens a BottomShare2Menu that either sends the file at pdfFile through WeChatShare or saves a
 * bitmap of the visible pdfView under AppContants.IMG_DIR.
 */
package com.garvenex.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.AppContants;
import com.garvenex.http.HttpDownloader;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.FileUtil;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.WeChatShare;
import com.garvenex.view.BottomShare2Menu;

import java.io.File;
import java.io.InputStream;

public class PdfViewActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
  OnPageErrorListener {

  /**
   * Asset name used both for rendering and for the copy made for sharing.
   */
  public static final String SAMPLE_FILE = "sample.pdf";
  /**
   * Passed as defaultPage, so rendering opens at the first page.
   */
  Integer pageNumber = 0;
  PDFView pdfView;
  /**
   * Path of the file handed to the share action. It is set by the asset copy or by downCall on
   * success.
   */
  String pdfFile = "";
  String filePath;
  WeChatShare share;
  BottomShare2Menu share2Menu;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("合同预览");
    pdfView = (PDFView) findViewById(R.id.pdfView);
    String pdfUrl = getIntent().getStringExtra("pdfUrl");
    if (TextUtils.isEmpty(pdfUrl)) {
      // The asset view registers this activity for page changes, load and page errors.
      pdfView.fromAsset(SAMPLE_FILE)
        .defaultPage(pageNumber)
        .onPageChange(this)
        .enableAnnotationRendering(true)
        .onLoad(this)
        .scrollHandle(new DefaultScrollHandle(this))
        .spacing(10)
        .onPageError(this)
        .load();
      // If opening the asset throws, pdfFile keeps its previous value. If the copy throws, pdfFile
      // already names the target path. Either way the error is only logged.
      try {
        InputStream open = getResources().getAssets().open(SAMPLE_FILE);
        pdfFile = AppContants.EXCEL_DIR+"/job.pdf";
        FileUtil.readInputStream(pdfFile, open);
      } catch (Exception ex) {
        LogUtil.d("ex=="+ex.getMessage());
      }
    } else {
      // pdfFile is set to the downloaded path when the download completes.
      new HttpDownloader().downfile(pdfUrl, downCall);
    }

    findViewById(R.id.tv_share2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The menu and the share helper are created on the first click and reused, while the menu
        // callback is set again on each click.
        if (share2Menu == null) {
          share2Menu = new BottomShare2Menu(activity);
        }
        share2Menu.setCallback(new BottomShare2Menu.Callback() {
          @Override
          public void onSelectFriend() {
            if (share == null) {
              share = new WeChatShare(activity);
            }
            share.shareToFriend(new File(pdfFile));
            share2Menu.recyclePopupWindow();
          }

          @Override
          public void onSaveCode() {
            // Captures only what pdfView currently draws, not the whole document.
            CodeHelp.sharePic(CodeHelp.convertViewToBitmap(pdfView), AppContants.IMG_DIR+"/pdfPic.jpg");
            showToast("已保存到相册");
            share2Menu.recyclePopupWindow();
          }
        });
        share2Menu.setShowView(v);
        share2Menu.show();
      }
    });
  }

  @Override
  protected void setView() {
    setContentView(R.layout.activity_pdf_view);
    ButterKnife.bind(this);
  }

  /**
   * On success it stores the downloaded path for sharing, then renders that file. onError does
   * nothing, so the view stays empty.
   */
  ResponseCallback<String> downCall = new ResponseCallback<String>() {
    @Override
    public void onSuccess(String path) {
      pdfFile = path;
      pdfView.fromFile(new File(path))
        .defaultPage(pageNumber)
        .onPageChange(null)
        .enableAnnotationRendering(true)
        .onLoad(PdfViewActivity.this)
        .scrollHandle(new DefaultScrollHandle(PdfViewActivity.this))
        .spacing(10)
        .onPageError(PdfViewActivity.this)
        .load();
    }

    @Override
    public void onError(String msg) {

    }
  };

  /**
   * No-op listeners that satisfy the interfaces registered through onLoad, onPageChange and
   * onPageError.
   */
  @Override
  public void loadComplete(int nbPages) {

  }

  @Override
  public void onPageChanged(int page, int pageCount) {

  }

  @Override
  public void onPageError(int page, Throwable t) {

  }
}
