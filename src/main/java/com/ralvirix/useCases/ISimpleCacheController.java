package com.ralvirix.useCases;

/**
 * String cache: section names the store, key the entry. read answers "" for a missing key, never
 * null (callers call isEmpty() and hand the value to OkHttp headers); save may be given null.
 * read and save come from the schedule API's cache interface, so one implementation serves both.
 */
public interface ISimpleCacheController extends com.ralvirix.schedule.api.repository.ISimpleCacheController {
    void clear(String section, String key);
}
