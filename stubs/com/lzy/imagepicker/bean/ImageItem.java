// Stand-in for ImagePicker's ImageItem: one picked image, passed between screens as a Serializable.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    // 本地文件路径
    public String path;
}
