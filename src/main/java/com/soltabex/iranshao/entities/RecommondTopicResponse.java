package com.soltabex.iranshao.entities;

/**
 * Recommended topics of the feed page; nothing of it is read yet.
 */
public class RecommondTopicResponse {
}
