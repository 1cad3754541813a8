package app.pool

import java.util.concurrent.atomic.AtomicReference

/**
 * A collection of unused segments.
 * This pool is a thread-safe static singleton.
 */
internal object SegmentPool {
    /** The maximum number of bytes to pool. */
    const val MAX_SIZE = 64 * 1024 // 64 KiB.

    /** Marker placed in a bucket while a segment is being taken from it. */
    val EMPTY = Segment(ByteArray(0), pos = 0, limit = 0, shared = false, owner = false)

    /**
     * The number of bucketed linked lists to partition the pool in. Each list can be updated
     * independently.
     */
    val HASH_BUCKET_COUNT =
        Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    /** The head of a singly-linked list of segments for each hash bucket. */
    val hashBuckets: Array<AtomicReference<Segment?>> =
        Array(HASH_BUCKET_COUNT) { AtomicReference<Segment?>() }

    /** Segment.next null && Segment.prev null. */
    @JvmStatic
    fun recycle(segment: Segment) {
        // A segment still linked into a list cannot be pooled; its next pointer is about to be
        // reused for the pool's own list.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return

        val bucket = bucketForCurrentThread()
        val oldHead = bucket.get()

        // Another thread is in take() on this bucket; skipping the recycle is cheaper than
        // waiting, and the segment is simply dropped.
        if (oldHead === EMPTY) return

        val oldSize = oldHead?.limit ?: 0

        // Once the bucket holds MAX_SIZE bytes (8 segments of 8192 bytes), further segments are
        // left to the garbage collector.
        if (oldSize >= MAX_SIZE) return

        segment.next = oldHead
        segment.pos = 0
        // Each pooled segment adds 8192 bytes to the running size kept in the head's limit.
        segment.limit = oldSize + 8192

        // Losing the race means the bucket changed under us; the segment is dropped rather than
        // retried.
        if (!bucket.compareAndSet(oldHead, segment)) {
            segment.next = null
        }
    }

    @JvmStatic
    fun take(): Segment {
        val bucket = bucketForCurrentThread()

        // Swapping in EMPTY locks the bucket so a concurrent recycle or take cannot splice the
        // same head.
        val result = bucket.getAndSet(EMPTY)
        if (result === EMPTY) {
            return Segment()
        }

        if (result == null) {
            bucket.set(null)
            return Segment()
        }

        // Storing the successor also unlocks the bucket; the running size kept in result.limit is
        // discarded.
        bucket.set(result.next)
        result.next = null
        result.limit = 0

        return result
    }

    /** Returns the hash bucket to read and write segments for the current thread. */
    private fun bucketForCurrentThread(): AtomicReference<Segment?> {
        val thread = Thread.currentThread()
        // HASH_BUCKET_COUNT is a power of two, so masking the thread id picks a bucket without a
        // modulo.
        return hashBuckets[(thread.id and (HASH_BUCKET_COUNT - 1L)).toInt()]
    }
}
