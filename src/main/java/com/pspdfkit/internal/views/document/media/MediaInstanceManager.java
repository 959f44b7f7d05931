package com.pspdfkit.internal.views.document.media;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.media.MediaInstance;
import com.pspdfkit.internal.views.page.DownloadItem;
import com.pspdfkit.internal.views.page.PageMediaController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Media instance manager restricts the amount of media playing at the same time. When playing
 * multiple instances is enabled, the lowest maximum number of supported instances among the
 * available codecs limits the number of active instances. Otherwise only one item is played at
 * the same moment.
 */
public class MediaInstanceManager implements DownloadItem.PageMediaListener {

    /**
     * Pages currently attached. Media lookups by page index search only this set, so media on a
     * detached page cannot be stopped or have its position collected.
     */
    private final Set<PageMediaController> attachedPages;

    // All media items that are currently active, both playing and attached but not playing.
    private final Deque<MediaInstance> activeMedia;

    // Number of instances that can be active in the same time.
    private final int maxInstances;

    // Pending media for the document that was received before attaching the page.
    private List<MediaItem> pendingMedia = null;

    /**
     * Creates a new media instance manager by determining the maximum number of media instances
     * that can be played.
     *
     * @param context active context, currently unused.
     * @param configuration document configuration, it will determine if multiple instances of the
     *                      media should be allowed.
     */
    public MediaInstanceManager(@NonNull Context context, @NonNull PdfConfiguration configuration) {
        attachedPages = new HashSet<>();
        if (configuration.isPlayingMultipleMediaInstancesEnabled()) {
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            // Starts at the largest int so the first codec capability always replaces it. The
            // result is the smallest instance limit across every codec and type, so the tightest
            // codec decides for all media.
            int maxSupportedInstances = Integer.MAX_VALUE;
            for (MediaCodecInfo codecInfo : codecList.getCodecInfos()) {
                for (String type : codecInfo.getSupportedTypes()) {
                    final MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);
                    maxSupportedInstances = Math.min(maxSupportedInstances,
                            capabilities.getMaxSupportedInstances());
                }
            }
            maxInstances = maxSupportedInstances;
        } else {
            maxInstances = 1;
        }
        // Sized to the limit as an initial capacity only. The deque may briefly hold maxInstances
        // + 1 items inside onMediaPlayRequested.
        activeMedia = new ArrayDeque<>(maxInstances);
    }

    /**
     * Attach the page to the media instance manager. This is required in order to manage instances
     * together.
     *
     * @param pageMediaController that will be attached.
     */
    public void attachPage(@NonNull PageMediaController pageMediaController) {
        pageMediaController.setPlaybackListener(this);
        attachedPages.add(pageMediaController);
        // When attaching page, forward the media for processing.
        Set<PageMediaController> newPageSet = new HashSet<>();
        newPageSet.add(pageMediaController);
        // Items handed to this page are removed from pendingMedia, so each item reaches at most
        // one page.
        distributeMedia(pendingMedia, newPageSet);
    }

    /**
     * Detaches the page from the media instance manager.
     *
     * @param pageMediaController that should be detached.
     */
    public void detachPage(@NonNull PageMediaController pageMediaController) {
        pageMediaController.setPlaybackListener(null);
        attachedPages.remove(pageMediaController);
    }

    /**
     * Distributes all document media items to the pages.
     *
     * @param mediaItems  that should be distributed.
     */
    public void setMediaItems(@Nullable List<MediaItem> mediaItems) {
        // Kept so that pages attached later can still pick up their items. The same list object is
        // emptied as items are handed out.
        this.pendingMedia = mediaItems;
        distributeMedia(mediaItems, attachedPages);
    }

    /**
     * Collects all the active media items together with their current position.
     *
     * @return list of all the active media items.
     */
    @NonNull
    public List<MediaItem> collectPlayingMedia() {
        List<MediaItem> playing = new ArrayList<>();

        for (MediaInstance instance : activeMedia) {
            // Instances whose page is no longer attached are skipped, so their position is not
            // saved.
            PageMediaController pageMediaController = findPageByIndex(instance.getAnnotation().getPageIndex());
            if (pageMediaController != null) {
                // Currently only the position is saved, but many other media parameters could be
                // saved.
                playing.add(new MediaItem(
                        instance.getAnnotation().getPageIndex(),
                        instance.getAnnotation().getObjectNumber(),
                        instance.getMediaSource(),
                        pageMediaController.getMediaPosition(instance)
                ));
            }
        }

        return playing;
    }

    @Override
    public void onMediaStopped(@NonNull MediaInstance instance) {
        instance.setPlaying(false);
        activeMedia.remove(instance);
    }

    @Override
    public void onMediaPlayRequested(@NonNull MediaInstance instance, int pageIndex) {
        // Repeated play requests for an instance already active must not add it twice or push out
        // another instance.
        if (activeMedia.contains(instance)) {
            return;
        }

        // Oldest first. When the limit is exceeded, the longest-active instance is evicted rather
        // than the new one.
        activeMedia.addLast(instance);
        if (activeMedia.size() > maxInstances) {
            // With maxInstances 1, starting a second item removes the first and asks its page to
            // stop it. The new instance is marked playing on this path too.
            MediaInstance toStop = activeMedia.removeFirst();
            PageMediaController pageMediaController = findPageByIndex(toStop.getAnnotation().getPageIndex());
            if (pageMediaController != null) {
                pageMediaController.stopMediaPlayback(toStop);
            }
            instance.setPlaying(true);
        } else {
            instance.setPlaying(true);
        }
    }

    @Override
    public void onMediaPaused(@NonNull MediaInstance instance, int pageIndex) {
        instance.setPlaying(false);
    }

    @Override
    public void onMediaReleased(@NonNull MediaInstance instance) {
        // Nothing needs to be done here.
    }

    /**
     * Helper method for finding the page in the set of pages currently attached.
     *
     * @param pageIndex that is being searched for.
     * @return page media controller for the given page index or <code>null</code> if the page is
     * not present in the attached pages.
     */
    @Nullable
    private PageMediaController findPageByIndex(int pageIndex) {
        for (PageMediaController controller : attachedPages) {
            // Page identity is compared through getPageStateValue against the annotation's page
            // index.
            if (controller != null && controller.getPageStateValue() == pageIndex) {
                return controller;
            }
        }

        return null;
    }

    /**
     * Distributes the media to the given controllers and clears all the distributed items from the
     * input list.
     *
     * @param items       that should be distributed to the pages.
     * @param controllers that will receive the input items.
     */
    private void distributeMedia(@Nullable List<MediaItem> items,
            @NonNull Set<PageMediaController> controllers) {
        // A null list distributes nothing, but each controller still receives an empty pending
        // list.
        if (items == null) {
            items = new ArrayList<>();
        }

        for (PageMediaController controller : controllers) {
            List<MediaItem> pageItems = new ArrayList<>();
            for (MediaItem item : items) {
                if (item.getPageIndex() == controller.getPageStateValue()) {
                    pageItems.add(item);
                }
            }

            // Removes the matched items from the caller's list, so each item goes to at most one
            // controller.
            items.removeAll(pageItems);
            // Forward media to the page.
            controller.setPendingMedia(pageItems);
        }
    }
}
