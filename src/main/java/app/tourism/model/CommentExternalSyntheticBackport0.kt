package app.tourism.model
