/*
 * Extends a cluster map item with a photo that is delivered later through a renderer callback.
 */
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.clusterutil.clustering.view.PhotoClusterRenderer;

public interface PhotoClusterItem extends ClusterItem {
    void getPhotoBitmapDescriptor(PhotoClusterRenderer.OnImageLoadCompleteCallback callback);
}
