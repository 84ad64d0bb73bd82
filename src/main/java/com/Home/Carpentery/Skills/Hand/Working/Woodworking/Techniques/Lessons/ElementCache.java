package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import java.util.Arrays;

/**
 * Element cache.
 *
 * Allows for efficient reuse of elements requiring expensive resources allocation.
 *
 * It declares abstract methods which implement:
 *  - element allocation,
 *  - element preparation for reuse;
 * also element array creation itself must be implemented
 *  (due to unavailable generic arrays in Java).
 */
public abstract class ElementCache<E> {

    /** prepare element for reuse */
    protected abstract void recycleElement(E element);
    /** create an element array of the given length */
    protected abstract E[] newArray(int length);
    /** allocate a new instance of E */
    protected abstract E createElement();
    /** reference internal (positional) array;
     * may contain empty slots;
     * elements can be accessed by index */
    private E[] elements;
    /** original positions of the elements held in each slot;
     * -1 marks unused slots */
    private int[] positions;
    /** the number of addressable entries */
    private int windowSize;
    /** window sizes up to this value get a flat array;
     * larger ones get a positional array */
    private int initialThreshold;
    /** when array reallocation becomes necessary, the new capacity is a multiple of this value */
    private int growthStep;

    protected ElementCache(int initialThreshold, int growthStep) {
        this.initialThreshold = initialThreshold;
        this.growthStep = growthStep;
    }

    /**
     * Ensure suitably sized allocated base array.
     * growthStep should be a small, non-zero unsigned integer.
     */
    public final void ensureRange(int minLength, int newWindowSize) {
        if (elements != null && minLength > elements.length) {
            // Rounds up to the next multiple of growthStep above minLength, e.g. growthStep 8 and
            // minLength 20 give 8 * (20 / 8 + 1) = 24.
            final int newLength = growthStep * (minLength / growthStep + 1);
            if (positions != null) {
                if (elements == null || elements.length < positions.length)
                    throw new IllegalStateException("positions.length > elements.length");

                E[] buf = newArray(newLength);
                int[] bufPos = new int[newLength];
                Arrays.fill(bufPos, -1);

                // Entries in unused slots (-1) are recycled and dropped. Used entries are rehashed
                // by their original position modulo the new length, so two positions can land in
                // the same slot and the later one wins.
                for (int i = 0; i < positions.length; i++) {
                    int pos = positions[i];
                    if (pos == -1) {
                        E element = elements[i];
                        if (element != null) {
                            recycleElement(element);
                        }
                        continue;
                    }
                    int slot = pos % newLength;
                    buf[slot] = elements[i];
                    bufPos[slot] = pos;
                }

                elements = buf;
                positions = bufPos;
            } else {
                if (elements != null) {
                    E[] buf = newArray(newLength);
                    // A flat array keeps each index in place; the tail stays empty until elements
                    // are created.
                    System.arraycopy(elements, 0, buf, 0, elements.length);
                    elements = buf;
                }
            }
        }
        // First allocation. A window no larger than max(minLength, initialThreshold) gets a
        // flat array with no positions; a larger one gets a positional array of max(minLength,
        // growthStep) slots, all marked -1.
        if (elements == null) {
            if (newWindowSize <= Math.max(minLength, initialThreshold)) {
                elements = newArray(Math.max(newWindowSize, minLength));
                positions = null;
            } else {
                int newLength = Math.max(minLength, growthStep);
                elements = newArray(newLength);
                positions = new int[newLength];
                Arrays.fill(positions, -1);
            }
        }
        // The window size always takes the latest newWindowSize, even when no reallocation
        // happened.
        windowSize = newWindowSize;
    }


    public final E get(int index) {
        ensureRange(elements != null ? elements.length : growthStep, windowSize);

        if (elements != null) {
            // If the array covers the whole window, index addresses a slot directly and the
            // element is created lazily on first access.
            if (elements.length >= windowSize) {
                if (elements[index] == null) {
                    elements[index] = createElement();
                }
            } else { // this means, elements.length < windowSize
                // Otherwise the index wraps around, e.g. index 13 with 8 slots uses slot 5. An
                // element held there for a different position is recycled before reuse.
                final int elementIndex = index % elements.length;
                if (elements[elementIndex] != null) {
                    if (positions == null || positions[elementIndex] != index) {
                        recycleElement(elements[elementIndex]);
                    }
                } else {
                    elements[elementIndex] = createElement();
                }
                if (positions != null)
                    positions[elementIndex] = index;
            }
        }
        return elements == null ? null : elements[elements.length >= windowSize ? index : index % elements.length];
    }
}
