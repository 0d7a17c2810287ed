/*
 * Groups pooled values by key, placing each key's entry in a circular list around a sentinel head.
 * put appends new keys at the tail, while get moves its key to the head, so removeLast takes
 * values from the least recently read key first. Keys are Poolable: when a matching entry already
 * exists, the caller's key is released and the stored key is kept.
 */
package pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map from keys to lists of values whose entries are kept in a circular doubly linked list,
 * most recently read entries at the head.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
  /**
   * Sentinel with a null key whose next and prev start as itself, so an empty list needs no null
   * checks.
   */
  public final LinkedEntry<K, V> head = new LinkedEntry<>();
  public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);

    if (entry == null) {
      entry = new LinkedEntry<>(key);
      makeTail(entry);
      keyToEntry.put(key, entry);
    } else {
      // The stored key already stands for this group, so the duplicate passed in is released.
      key.release();
    }

    entry.add(value);
  }

  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      // A miss still creates and maps an entry, which keeps the caller's key and is moved to the
      // head; pop then returns null.
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.release();
    }

    makeHead(entry);

    return entry.pop();
  }

  public V removeLast() {
    LinkedEntry<K, V> last = head.prev;
    // Walks from the tail toward the head. Entries found empty are unlinked, unmapped and have
    // their key released, so one call can drop several empty groups before it returns a value or
    // null.
    while (!last.equals(head)) {
      V removed = last.pop();
      if (removed != null) {
        return removed;
      }
      unlinkEntry(last);
      keyToEntry.remove(last.key);
      last.key.release();

      last = last.prev;
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder("GroupedLinkedMap( ");
    LinkedEntry<K, V> current = head.next;
    boolean hadAtLeastOneItem = false;
    while (!current.equals(head)) {
      hadAtLeastOneItem = true;
      result.append('{').append(current.key).append(':').append(current.size()).append("}, ");
      current = current.next;
    }
    if (hadAtLeastOneItem) {
      // Removes the trailing ", " left after the last item.
      result.delete(result.length() - 2, result.length());
    }
    return result.append(" )").toString();
  }

  public final void makeHead(LinkedEntry<K, V> entry) {
    unlinkEntry(entry);
    entry.prev = head;
    entry.next = head.next;
    linkEntry(entry);
  }

  public final void makeTail(LinkedEntry<K, V> entry) {
    unlinkEntry(entry);
    entry.prev = head.prev;
    entry.next = head;
    linkEntry(entry);
  }

  public static <K, V> void unlinkEntry(LinkedEntry<K, V> entry) {
    LinkedEntry<K, V> prev = entry.prev;
    LinkedEntry<K, V> next = entry.next;
    prev.next = entry.next;
    next.prev = entry.prev;
  }

  public static <K, V> void linkEntry(LinkedEntry<K, V> entry) {
    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  public static class LinkedEntry<K, V> {
    public final K key;
    public List<V> values;
    public LinkedEntry<K, V> next = this;
    public LinkedEntry<K, V> prev = this;

    public LinkedEntry() {
      this(null);
    }

    public LinkedEntry(K key) {
      this.key = key;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }

    public V pop() {
      final int valueSize = size();
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
