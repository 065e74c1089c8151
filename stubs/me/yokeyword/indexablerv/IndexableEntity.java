// Stand-in for IndexableRecyclerView's IndexableEntity: a list item gives the indexed list the text it is indexed by
// (usually its name).
package me.yokeyword.indexablerv;

/**
 * Only the getter is declared in this stub; the library's interface also has setFieldIndexBy and
 * setFieldPinyinIndexBy.
 */
public interface IndexableEntity {

    String getFieldIndexBy();
}
