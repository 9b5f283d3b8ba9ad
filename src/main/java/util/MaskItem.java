/*
 * One grid entry: a drawable resource id and whether it is picked.
 */
package util;

public class MaskItem {
    public int photoId;

    public boolean selected;

    public MaskItem(int photoId) {
        this.photoId = photoId;
    }
}
