package velmerix.image;

import io.runtime.velmerix.exception.VelmeRixException;

import java.util.ArrayList;
import java.util.List;

/**
 * Image TLVs, either compact or preceded by an {@link ImageTlvHeader}
 */
public class ImageTlvs {
    /** Whether the image TLVs are compact or not */
    private final boolean compact;
    /** Non-null when this is non-compact */
    private final ImageTlvHeader header;
    /** The list of image TLVs */
    private final List<ImageTlv> tlvs;
    /** Length of the image TLVs */
    private final int length;

    /**
     * Construct Non-compact image TLVs using a list of TLVs and defined header
     * @param tlvs the list of TLVs
     */
    private ImageTlvs(ImageTlvHeader header, ArrayList<ImageTlv> tlvs) {
        this.compact = false;
        this.header = header;
        this.tlvs = tlvs;
        this.length = header.getLength();
    }

    /**
     * Construct Compact image TLVs using a list of TLVs
     * @param tlvs the list of TLVs
     */
    private ImageTlvs(ArrayList<ImageTlv> tlvs, int length) {
        this.compact = true;
        this.header = null;
        this.tlvs = tlvs;
        this.length = length;
    }

    public static ImageTlvs parse(byte[] bytes, int index, boolean compact)
            throws VelmeRixException {
        ArrayList<ImageTlv> tlvs = new ArrayList<>();

        ImageTlvHeader header = null;
        int endpos = 0;
        int start = index;
        if (compact) {
            endpos = bytes.length;
        }
        else {
            header = ImageTlvHeader.parse(bytes, index);
            index += ImageTlvHeader.getHeaderSize();
            endpos = header.getLength() + index;
        }

        while (index + ImageTlv.getHeaderSize() < endpos) {
            ImageTlv tlv = ImageTlv.parse(bytes, index);
            tlvs.add(tlv);
            index += tlv.getTotalSize();
        }

        if (compact) {
            return new ImageTlvs(tlvs, index - start);
        }
        return new ImageTlvs(header, tlvs);
    }


    /**
     * Get the list of image TLVs
     * @return the list of image TLVs
     */
    public List<ImageTlv> getTlvList() {
        return this.tlvs;
    }

    /**
     * Get the image hash
     * @return byte[] containing the image hash, or null if no TLV of the hash type is present
     */
    public byte[] getHash() {

        for (ImageTlv tlv : this.getTlvList()) {
            if ((compact && tlv.type == 1) || (!compact && tlv.type == 16)) {
                return tlv.value;
            }
        }
        return null;
    }

    /**
     * Get the image confirmed status
     * @return true if the image is confirmed (non-compact images only), false if it isn't or is compact
     */
    public boolean isConfirmed() {
        return !compact && header != null ? header.isConfirmed() : false;
    }

    public int getLength() {
        return length;
    }
}
