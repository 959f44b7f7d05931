package com.pspdfkit.internal.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.R;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.internal.BitmapPools;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.jni.NativeDocumentEditor;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.rendering.PageRenderer;
import com.pspdfkit.internal.rendering.options.RenderOptions;
import com.pspdfkit.internal.rendering.options.RenderOptionsFactory;
import com.pspdfkit.internal.ui.drawable.PdfDrawableCollector;
import com.pspdfkit.internal.utilities.LocalizationUtils;
import com.pspdfkit.internal.utilities.ConfigurationUtils;
import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.rx.RxSingleObserver;
import com.pspdfkit.internal.utilities.threading.DisposablesKt;
import com.pspdfkit.internal.views.document.editor.ThumbnailEventListener;
import com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView;
import com.pspdfkit.internal.views.document.editor.ThumbnailItemStyle;
import com.pspdfkit.internal.views.document.editor.ThumbnailItemView;
import com.pspdfkit.internal.views.document.editor.ThumbnailViewHolder;
import com.pspdfkit.internal.views.drawables.FadeInBitmapDrawable;
import com.pspdfkit.internal.views.drawables.PageDrawable;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;
import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.core.u_2;
import io.reactivex.rxjava3.core.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Adapter that provides the implementations for {@link ThumbnailViewHolder} for use in {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class ThumbnailGridAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {

    /**
     * This notifies generated views about actions related to the adapter.
     */
    private final ThumbnailEventListener eventListener;
    private final Context context;
    private final InternalDocument pageSource;
    private final ThumbnailGridRecyclerView.ItemListener listener;
    /**
     * Render configuration derived from the {@link PdfConfiguration}.
     */
    private final PageRenderConfiguration renderConfiguration;

    /**
     * Style applied to the item labels.
     */
    private final ThumbnailItemStyle itemStyle;

    /**
     * The {@link NativeDocumentEditor} that is currently using this adapter.
     * Null if none.
     */
    @Nullable private NativeDocumentEditor documentEditor;

    /**
     * Pending renders are polled lowest page index first, so with several items bound at once the
     * earlier pages get their bitmaps first. 15 is only the starting capacity.
     */
    private final PriorityQueue<PendingThumbnail> pendingThumbnails = new PriorityQueue<>(15, new PendingThumbnailComparator());
    private final Handler handler = new Handler();

    private final List<PdfDrawableProvider> drawableProviders = new ArrayList<>();

    private final int thumbnailWidth;

    /** Position of highlighted item. This item is going to be automatically updated when {@link #updateHighlight(int, RecyclerView)} is invoked. */
    private int highlightedPosition = -1;

    /** Whether the labels representing physical page numbering should be shown. */
    private boolean showPageLabels = false;

    @NonNull
    private final ArrayList<AnnotationType> excludedAnnotationTypes;

    /** Whether the annotations should be rendered on the page thumbnails. */
    private boolean renderAnnotations;

    /**
     * A single runnable instance, so removeCallbacks in onBindViewHolder can cancel the earlier
     * scheduled start before posting again.
     */
    private final Runnable renderRunnable = this::renderNextThumbnail;

    public ThumbnailGridAdapter(
        Context context,
        InternalDocument pageSource,
        ThumbnailItemStyle itemStyle,
        ThumbnailGridRecyclerView.ItemListener listener,
        ThumbnailEventListener eventListener,
        PdfConfiguration configuration,
        int thumbnailWidth,
        boolean showPageLabelsInsteadOfPageIndex,
        boolean renderAnnotations
    ) {
        this.context = context;
        this.pageSource = pageSource;
        this.itemStyle = itemStyle;
        this.renderConfiguration = ConfigurationUtils.createPageRenderConfiguration(configuration, pageSource);
        this.showPageLabels = showPageLabelsInsteadOfPageIndex;
        this.listener = listener;
        this.eventListener = eventListener;
        this.thumbnailWidth = thumbnailWidth;
        // Convert to a thumbnail adapter-specific list.
        this.excludedAnnotationTypes = new ArrayList<>(configuration.getExcludedAnnotationTypes());
        this.renderAnnotations = renderAnnotations;
    }

    /**
     * Detaches the document editor from the adapter and refreshes all items.
     */
    public void clearDocumentEditor() {
        documentEditor = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (documentEditor == null) {
            return pageSource.getPageCount();
        }
        return documentEditor.getPageCount();
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        // A recycled holder may still have a queued render for its old position; drop it so the
        // holder is not drawn twice or with a stale page.
        removePendingThumbnails(holder);

        // Clear old renderer.
        holder.subscription = DisposablesKt.dispose(holder.subscription);

        // Setup current item.
        final ThumbnailItemView itemView = holder.getItemView();
        boolean isEditor = documentEditor != null;
        if (isEditor || !showPageLabels) {
            itemView.setItemLabelText(String.valueOf(position + 1)); // Page numbering starts with 1, but position starts with 0.
        } else {
            itemView.setItemLabelText(pageSource.getPageLabel(position, true)); // Do not need to add 1 since the document provider
            // needs 0-based page index.
        }
        itemView.setItemLabelStyle(itemStyle.labelStyle);
        itemView.setItemLabelBackground(itemStyle.labelBackground);
        itemView.setHighlighted(!isEditor && position == highlightedPosition);

        // While editing, page sizes come from the document editor; otherwise from the document.
        Size pageSize;
        if (isEditor) {
            pageSize = documentEditor.getRotatedPageSize(position);
        } else {
            pageSize = pageSource.getPageSize(position);
        }

        // Compute size based on given thumbnail view width.
        float originalWidth = pageSize.width;
        float originalHeight = pageSize.height;

        // Invalid page size.
        if (originalWidth == 0 || originalHeight == 0) {
            itemView.setThumbnailDrawable(new ColorDrawable(Color.WHITE));
            return;
        }

        // Scale the page to the thumbnail width; the view keeps the unadjusted height.
        int thumbnailWidth = this.thumbnailWidth;
        // Height the view keeps for the thumbnail width, e.g. a 600x800 page at width 150 gives
        // (int)(800/600*150) = 200.
        int scaledHeight = (int) (originalHeight / originalWidth * thumbnailWidth);
        int thumbnailHeight;
        // Checks whether truncating scaledHeight to an int left it smaller than the exact
        // proportional height; if so, the width used for the bitmap is shrunk to match, keeping
        // the bitmap's aspect ratio at or below the page's.
        if (scaledHeight / originalHeight < thumbnailWidth / originalWidth) {
            thumbnailWidth = (int) ((double) scaledHeight / originalHeight * originalWidth);
            thumbnailHeight = scaledHeight;
        } else {
            thumbnailHeight = (int) ((double) thumbnailWidth / originalWidth * originalHeight);
        }
        final ViewGroup.LayoutParams params = itemView.getThumbnailView().getLayoutParams();
        // Compares against the bitmap size but writes the unadjusted size, so the layout is only
        // touched when the two differ or the view was sized for another page.
        if (params.width != thumbnailWidth || params.height != thumbnailHeight) {
            params.width = this.thumbnailWidth;
            params.height = scaledHeight;
            itemView.getThumbnailView().setLayoutParams(params);
        }

        // Set background of thumbnail.
        final PageDrawable page = new PageDrawable(
            renderConfiguration.invertColors ? GraphicsUtils.invertColor(renderConfiguration.paperColor) : renderConfiguration.paperColor,
            this.thumbnailWidth,
            scaledHeight
        );
        itemView.setThumbnailDrawable(page);

        itemView.setContentDescription(
            LocalizationUtils.getLocalizedString(context, R.string.pspdf__page_with_number, itemView, new Object[] { position + 1 })
        ); // Page numbering starts with 1, but the point of this is to use this index in the interface which again uses 1-indexing.
        // Save matching position.
        itemView.setTag(position);

        // Add pending thumbnail for later bitmap rendering.
        pendingThumbnails.add(new PendingThumbnail(holder, position, thumbnailWidth, thumbnailHeight));
        handler.removeCallbacks(renderRunnable);
        // Rendering starts 100 ms after the last bind, so fast scrolling does not start a render
        // for every item that flashes past; after that, each finished render starts the next one.
        handler.postDelayed(renderRunnable, 100);

        // Notify observers we were bound.
        eventListener.onThumbnailBound(holder);
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ThumbnailItemView itemView = new ThumbnailItemView(context);
        return new ThumbnailViewHolder(itemView, listener, eventListener);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when pages move.
        return position;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ThumbnailViewHolder holder) {
        // Cancels the animation if it is running and resets the animation transformations if it is not.
        holder.itemView.clearAnimation();
    }

    /**
     * Sets this item highlighted when document editor is not being used.
     *
     * @param position   Position of thumbnail that should be highlighted.
     * @param recyclerView The recycler view showing the thumbnails.
     */
    public void updateHighlight(int position, @NonNull RecyclerView recyclerView) {
        // No highlighting while the document editor is active.
        if (documentEditor != null) {
            return;
        }

        final int lastPosition = highlightedPosition;
        // Re-highlighting the same position is a no-op; -1 means nothing is highlighted yet.
        if (lastPosition > -1 && position == lastPosition) {
            return;
        }
        highlightedPosition = position;

        // Find and update current and last highlighted items.
        final int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = recyclerView.getChildAt(i);
            final int adapterPosition = recyclerView.getChildAdapterPosition(view);
            // Only the newly and previously highlighted visible children are updated; off-screen
            // items pick up the state in onBindViewHolder.
            if (adapterPosition == position || adapterPosition == lastPosition) {
                ThumbnailViewHolder holder = (ThumbnailViewHolder) recyclerView.getChildViewHolder(view);
                holder.getItemView().setHighlighted(adapterPosition == position);
            }
        }
    }

    private void renderThumbnail(@NonNull final ThumbnailViewHolder holder, final int position, final int thumbnailWidth, final int thumbnailHeight) {
        final Drawable currentDrawable = holder.getItemView().getThumbnailDrawable();
        final long startTime = SystemClock.uptimeMillis();
        u_2 renderSingle = u_2
            .d(createRenderCallable(holder, position, thumbnailWidth, thumbnailHeight))
            .i(createDrawCallback(currentDrawable, startTime))
            .o(FeatureFlags.getSchedulers().getMainScheduler())
            .j(A9.c_2.a());
        RxSingleObserver<FadeInBitmapDrawable> subscriber = createThumbnailObserver(holder, position);
        renderSingle.m(subscriber);
        // Kept on the holder so the next bind can dispose of this render.
        holder.subscription = subscriber;
    }

    private D9.d_2 createDrawCallback(final Drawable currentDrawable, final long startTime) {
        return bitmap -> createThumbnailDrawable(startTime, currentDrawable, (Bitmap) bitmap);
    }

    private FadeInBitmapDrawable createThumbnailDrawable(long startTime, @Nullable Drawable currentDrawable, Bitmap bitmap) {
        // Renders finishing within 50 ms replace the placeholder without a fade.
        boolean fadeAnimation = (SystemClock.uptimeMillis() - startTime > 50); // Fade in only when rendering took noticeable time.
        return new FadeInBitmapDrawable(context.getResources(), bitmap, currentDrawable, fadeAnimation);
    }

    /**
     * Lets the document renderer render a page of the current document.
     */
    @NonNull
    private y_2 renderPageBitmap(ThumbnailViewHolder holder, int thumbnailWidth, int thumbnailHeight, int position) {
        // Returns the holder's previous bitmap to the pool before taking a new one sized for this
        // thumbnail.
        BitmapPools.INSTANCE.getPool().release(holder.bitmap);
        holder.bitmap = BitmapPools.INSTANCE.getPool().obtain(thumbnailWidth, thumbnailHeight);
        final boolean isEditor = documentEditor != null;

        // While editing, the page is rendered through the document editor without drawable providers.
        final RenderOptions renderOptions = RenderOptionsFactory.create(
            pageSource.getNativeDocument(),
            position,
            holder.bitmap,
            null,
            renderConfiguration,
            isEditor ? 10 : 5,
            documentEditor,
            renderAnnotations,
            excludedAnnotationTypes,
            isEditor ? Collections.emptyList() : PdfDrawableCollector.collectDrawables(pageSource, drawableProviders, context, position),
            isEditor ? null : 0
        );
        if (isEditor) {
            // While editing, pages come from the editor, which also supplies page count and sizes
            // in onBindViewHolder.
            return PageRenderer.renderEditedPage(renderOptions);
        }

        return PageRenderer.renderDocumentPage(renderOptions);
    }

    private D9.f_2 createRenderCallable(
        final ThumbnailViewHolder holder,
        final int position,
        final int thumbnailWidth,
        final int thumbnailHeight
    ) {
        return () -> renderPageBitmap(holder, thumbnailWidth, thumbnailHeight, position);
    }

    public void setDocumentEditor(@Nullable NativeDocumentEditor documentEditor, @NonNull RecyclerView recyclerView) {
        this.documentEditor = documentEditor;
        // Highlighting is switched off while editing; the old highlight is cleared on its visible
        // view here, and highlightedPosition stays stored.
        if (highlightedPosition > -1) {
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(highlightedPosition);
            if (holder != null) {
                ((ThumbnailViewHolder) holder).getItemView().setHighlighted(false);
            }
        }
    }

    public void setShowPageLabels(boolean showPageLabels) {
        this.showPageLabels = showPageLabels;
    }

    private void removePendingThumbnails(@NonNull ThumbnailViewHolder holder) {
        final Iterator<PendingThumbnail> iterator = pendingThumbnails.iterator();
        while (iterator.hasNext()) {
            final PendingThumbnail pending = iterator.next();
            if (pending.viewHolder == holder) {
                iterator.remove();
            }
        }
    }

    private void renderNextThumbnail() {
        final PendingThumbnail pendingImage = pendingThumbnails.poll();
        if (pendingImage != null) {
            renderThumbnail(pendingImage.viewHolder, pendingImage.pageIndex, pendingImage.width, pendingImage.height);
        }
    }

    private RxSingleObserver<FadeInBitmapDrawable> createThumbnailObserver(
        final ThumbnailViewHolder holder,
        final int position
    ) {
        return new RxSingleObserver<FadeInBitmapDrawable>() {
            @Override
            public void onSuccess(FadeInBitmapDrawable result) {
                // Only set result if the position is correct.
                if ((Integer) holder.getItemView().getTag() == position) {
                    holder.getItemView().setThumbnailDrawable(result);
                }
                // Render next thumbnail.
                renderNextThumbnail();
            }
        };
    }

    /**
     * @param renderAnnotations {@code true} if annotations should be rendered on the page thumbnails. Otherwise, {@code false}.
     */
    public void setRenderAnnotations(final boolean renderAnnotations) {
        this.renderAnnotations = renderAnnotations;
    }

    /**
     * Get whether the annotations should be rendered on the page thumbnails/
     */
    public boolean isRenderAnnotations() {
        return renderAnnotations;
    }

    /**
     * Sets all the {@link PdfDrawableProvider}s that should be used when drawing the page thumbnails.
     * @param drawableProviders The drawable providers to set.
     */
    public void setDrawableProviders(@NonNull List<PdfDrawableProvider> drawableProviders) {
        this.drawableProviders.clear();
        this.drawableProviders.addAll(drawableProviders);

        // Redraw
        notifyDataSetChanged();
    }

    public static final class PendingThumbnail {

        final ThumbnailViewHolder viewHolder;
        final int pageIndex;
        final int width;
        final int height;

        public PendingThumbnail(ThumbnailViewHolder viewHolder, int pageIndex, int width, int height) {
            this.viewHolder = viewHolder;
            this.pageIndex = pageIndex;
            this.width = width;
            this.height = height;
        }
    }
}
