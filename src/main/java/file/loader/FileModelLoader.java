/*
 * Glide ResourceDecoder that passes a File through unchanged: decode wraps the given file in a
 * FileResource, and handles accepts every file whatever the options.
 */
package file.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height,
                                 @NonNull Options options) {
        // Nothing is read or resized here, so the requested width, height and options have no
        // effect on the result.
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
