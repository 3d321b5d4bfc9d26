/*
 * Fixed-capacity FIFO queue built on a LinkedList, where index 0 is the oldest item and getFirst
 * or getLast throw when the queue is empty.
 */
package com.draletia.vvic.utils;

import java.util.LinkedList;

public class BoundedQueue<E> {
    private LinkedList<E> items;
    private int capacity;

    public BoundedQueue(int capacity) {
        this.items = new LinkedList<>();
        this.capacity = capacity;
    }

    public E getItem(int index) {
        return items.get(index);
    }

    public E getFirst() {
        return items.getFirst();
    }

    public E getLast() {
        return items.getLast();
    }

    public int getCapacity() {
        return capacity;
    }

    public void add(E item) {
        // At capacity, poll drops the oldest item before offer appends the new one, so with
        // capacity 3, adding A, B, C, D leaves B, C, D.
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(item);
    }

    public int size() {
        return items.size();
    }
}
