package br.com.zensavel.evcharger.classes.events;

/**
 * Error part of a connector's last event; nothing reads its fields.
 */
public class NotificationError {
}
