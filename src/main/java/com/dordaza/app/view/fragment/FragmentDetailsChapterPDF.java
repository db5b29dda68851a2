/*
 * A PDF chapter, one page at a time: pdfbox-android reads the file (the local copy when it is
 * downloaded, else the attachment URL) and renders each page off the UI thread. Each page change
 * sets the activity's curPage and its page indicator; a tap on the page toggles full screen; the
 * options menu adds or removes a bookmark for the current page.
 */
package com.dordaza.app.view.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dordaza.app.R;
import com.dordaza.app.base.view.BaseFragmentBinding;
import com.dordaza.app.base.vm.BaseViewModel;
import com.dordaza.app.databinding.FragmentDetailsChapterPdfBinding;
import com.dordaza.app.model.Chapter;
import com.dordaza.app.view.activity.OpenChapterActivity;
import com.dordaza.app.viewmodel.fragment.DetailsChapterPDFVM;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FragmentDetailsChapterPDF extends BaseFragmentBinding {

    private static final String KEY_CHAPTER = "KEY_CHAPTER";
    private static final String KEY_IS_DOWNLOAD = "KEY_IS_DOWNLOAD";

    /**
     * A single worker thread runs the load, every page render and the final close in the order
     * they are queued. So the renderer is never used by two threads at once, and close cannot
     * overtake a pending render.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts back to the main thread; worker tasks reach the views only through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentDetailsChapterPdfBinding binding;
    private DetailsChapterPDFVM viewModel;
    private Chapter chapter;
    /**
     * Set once by the load task on the worker thread; it stays null if loading fails.
     */
    private PDDocument document;
    /**
     * Null until the document is loaded, and showPage returns early while it is null, so Previous
     * and Next do nothing before a successful load.
     */
    private PDFRenderer renderer;
    private int pageCount;
    /**
     * Zero-based index of the page most recently requested, not necessarily the one on screen yet;
     * renders for any other index are dropped by comparing against it.
     */
    private int pageIndex;

    /**
     * The chapter and the flag travel in the arguments bundle so getViewModel and initView can
     * read them back when the fragment is recreated.
     */
    public static FragmentDetailsChapterPDF newInstance(Chapter chapter, boolean isDownload) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_CHAPTER, chapter);
        args.putBoolean(KEY_IS_DOWNLOAD, isDownload);
        FragmentDetailsChapterPDF fragment = new FragmentDetailsChapterPDF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_pdf;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The chapter field is set here and read later by initView and the load task, so both rely
        // on this having run first.
        chapter = getArguments().getParcelable(KEY_CHAPTER);
        viewModel = new DetailsChapterPDFVM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        // Kept for showPage and showError, which update the image and message views.
        binding = (FragmentDetailsChapterPdfBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initialize() {
        setHasOptionsMenu(true);
    }

    @Override
    protected void initView(View view) {
        // The footer shows the chapter title, and the activity is handed the same TextView.
        binding.tvFooterChapter.setText(chapter.getTitle());
        ((OpenChapterActivity) self).setFooterChapter(binding.tvFooterChapter);
        binding.imvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible toolbar means full screen is off, so showFullScreen(true) is
                // requested; when the toolbar is hidden, false is passed, making each tap a
                // toggle.
                View toolbar = getActivity().findViewById(R.id.toolbar);
                ((OpenChapterActivity) self).showFullScreen(toolbar.getVisibility() == View.VISIBLE);
            }
        });
        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page this asks for -1 and on the last page for pageCount; showPage
                // ignores both, so no bounds check is needed here.
                showPage(pageIndex - 1);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(pageIndex + 1);
            }
        });
        // Read once on the main thread and captured as final for the worker task.
        final boolean isDownload = getArguments().getBoolean(KEY_IS_DOWNLOAD);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A downloaded chapter is read from its local path, any other from a stream
                    // opened on the attachment URL.
                    if (isDownload) {
                        document = PDDocument.load(new File(chapter.getSdcardURL()));
                    } else {
                        InputStream input = new URL(chapter.getAttachment()).openStream();
                        document = PDDocument.load(input);
                        input.close();
                    }
                    // renderer and pageCount are both set before showPage(0) is posted, so the
                    // first page never sees a half-finished load.
                    renderer = new PDFRenderer(document);
                    pageCount = document.getNumberOfPages();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showPage(0);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed load leaves renderer null, so the error text stays on screen and
                    // the paging buttons do nothing.
                    showError();
                }
            }
        });
    }

    /**
     * Renders the page at index (0-based) off the UI thread; an index outside the book does nothing.
     */
    private void showPage(final int index) {
        // With ten pages, index -1 or 10 returns here without touching pageIndex, curPage or the
        // indicator.
        if (renderer == null || index < 0 || index >= pageCount) return;
        pageIndex = index;
        OpenChapterActivity activity = (OpenChapterActivity) self;
        // curPage and the indicator are 1-based: index 0 gives curPage 1 and the text "1/10" for a
        // ten-page book.
        activity.curPage = index + 1;
        ((TextView) activity.findViewById(R.id.tv_indicator)).setText((index + 1) + "/" + pageCount);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap page = renderer.renderImage(index);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the reader pages from 2 to 3 before page 2 finishes rendering,
                            // pageIndex is already 3, so the older bitmap is discarded.
                            if (pageIndex == index) binding.imvPage.setImageBitmap(page);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // showError posts to the main thread itself, so it can be called from the
                    // worker.
                    showError();
                }
            }
        });
    }

    private void showError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Clears the last page so the load-error text is not shown over a stale image.
                binding.imvPage.setImageDrawable(null);
                binding.tvMessage.setText(R.string.error_LoadBook);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pdf, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both bookmark actions are delegated to the activity, which holds curPage; returning true
        // marks the item handled, and any other item goes to the superclass.
        if (item.getItemId() == R.id.action_add_bookmark) {
            ((OpenChapterActivity) self).addBookrMarks();
            return true;
        } else if (item.getItemId() == R.id.action_delete_bookmark) {
            ((OpenChapterActivity) self).deleteBookrMarks();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // close is queued behind any pending render on the same executor. shutdown still runs
        // queued tasks while refusing new ones, so the document closes only after work already
        // submitted.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (document != null) document.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        executor.shutdown();
    }
}
