/*
 * Terminable uploader that sends photo reports and photo chunks with a progress value, and deletes
 * reports by id.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.PhotoReportData;

import scanner.Terminable;

public interface PhotoReportUploader extends Terminable {
    void uploadPhotoReport(PhotoReportData photoReportData);

    void deletePhotoReport(String reportId);

    void uploadPhotoChunk(String photoId, byte[] bytes, int progress);
}
