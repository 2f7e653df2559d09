/*
 * Generic page wrapper: a list of items of type T plus a list of errors, the meta block with
 * filters and ranges, and the paging information.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo.pagination;

import java.util.List;

/**
 * T fixes only the element type of content; errors, meta and pageable keep the same types whatever
 * T is.
 */
public class PvoDto<T> {
    private List<T> content;
    private List<ErrorDto> errors;
    private MetaDto meta;
    private PageableDto pageable;

    public List<T> getContent() {
        return this.content;
    }

    public List<ErrorDto> getErrors() {
        return this.errors;
    }

    public MetaDto getMeta() {
        return this.meta;
    }

    public PageableDto getPageable() {
        return this.pageable;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public void setErrors(List<ErrorDto> errors) {
        this.errors = errors;
    }

    public void setMeta(MetaDto meta) {
        this.meta = meta;
    }

    public void setPageable(PageableDto pageable) {
        this.pageable = pageable;
    }

    public String toString() {
        return "PvoDto(content=" + getContent() + ", pageable=" + getPageable() + ", meta=" + getMeta() + ", errors=" + getErrors() + ")";
    }
}
