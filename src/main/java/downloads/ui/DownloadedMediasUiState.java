/*
 * Immutable state of the downloaded-media screen: a media list, which may be null, and a loading
 * flag. equals and hashCode compare values, so two states holding equal data count as equal.
 */
package downloads.ui;

import androidx.annotation.Nullable;

import com.video.downloader.snapx.domain.model.Media;

import java.util.List;
import java.util.Objects;

public final class DownloadedMediasUiState {
    @Nullable
    public final List<Media> medias;
    public final boolean isLoading;

    @Override
    public final String toString() {
        StringBuilder d = new StringBuilder("DownloadedMediasUiState(medias=");
        d.append(this.medias);
        d.append(", isLoading=");
        d.append(this.isLoading);
        d.append(')');
        return d.toString();
    }

    public DownloadedMediasUiState() {
        this(0);
    }

    /**
     * The int argument is ignored; this and the no-argument constructor both give a null list and
     * isLoading false.
     */
    public DownloadedMediasUiState(int i) {
        this(null, false);
    }

    public DownloadedMediasUiState(@Nullable List<Media> list, boolean z) {
        this.medias = list;
        this.isLoading = z;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedMediasUiState)) {
            return false;
        }
        DownloadedMediasUiState downloadedMediasUiState = (DownloadedMediasUiState) obj;
        // Objects.equals lets two null lists count as equal.
        return Objects.equals(this.medias, downloadedMediasUiState.medias) && this.isLoading == downloadedMediasUiState.isLoading;
    }

    @Override
    public final int hashCode() {
        List<Media> list = this.medias;
        // The list's hash times 31, plus 1 when loading. For example, a null list that is loading
        // hashes to 1.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        int i2 = this.isLoading ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        return hashCode + i2;
    }
}
