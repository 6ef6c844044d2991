/*
 * Mapper that turns a Resource into a ResourceEntry paired with a MetadataView of the resource's
 * metadata, stores that entry as the owning cache's current value and returns it.
 */
package app.component;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class WrapperMapper implements ValueMapper {

    public final ResourceCache owner;

    public WrapperMapper(ResourceCache owner) {
        this.owner = owner;
    }

    @Override
    @NullableDecl
    public final Object apply(@NullableDecl Object value) {
        Resource resource = (Resource) value;
        final MetadataView metadataView = new MetadataView(resource.metadata);
        // The assignment both updates owner.current and yields the new entry, so the last mapped
        // resource becomes the cache's current entry.
        return owner.current = new ResourceEntry(resource, metadataView);
    }
}
